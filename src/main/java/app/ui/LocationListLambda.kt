/*
 * Handles each Resource update from a location-list load for one office centre and account.
 * LOADING and SUCCESS are logged and forwarded to the fragment's onOfficeCentresLoaded; SUCCESS
 * and every other status hide the loading indicator, and the other statuses also show an error
 * snackbar instead of forwarding.
 */
package app.ui

import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.profile.model.AccountInfo

class LocationListLambda(
    private val fragment: CommunityFragment,
    private val officeCentre: OfficeCentreInfo,
    private val account: AccountInfo?,
) : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                fragment.tracker.debug(
                    {
                        "[onOfficeCentreClick] [isLocationIsSupported] [loadLocationList] LOADING"
                    },
                )
                // Passes null as the list while loading, yet still forwards the resource so the
                // fragment can see the LOADING status.
                fragment.onOfficeCentresLoaded(officeCentre, account, null, res)
            }

            Status.SUCCESS -> {
                fragment.tracker.debug(
                    {
                        "[onOfficeCentreClick] [isLocationIsSupported] [loadLocationList] SUCCESS, ${(res.data as List<*>?)?.size ?: 0} elements loaded"
                    },
                )
                // data is taken as a nullable List, so null data arrives as null, and the log line
                // above counts it as 0 elements.
                fragment.onOfficeCentresLoaded(officeCentre, account, res.data as List<*>?, res)
                fragment.mainActivity?.hideLoading()
            }

            else -> {
                // Any status other than LOADING and SUCCESS ends here without calling
                // onOfficeCentresLoaded.
                fragment.mainActivity?.hideLoading()
                fragment.mainActivity?.showSnackbar(StringResIds.unable_to_get_list_of_locations, isError = true)
            }
        }
    }
}
