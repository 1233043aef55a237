/*
 * Reacts to a system data load result by driving the activity's loading indicator. On success, it
 * opens the first returned value as a URL in an InternalBrowserFragment, titled with the ride
 * hailing string and added to the back stack. Only kind 0 acts, and it expects a
 * ConciergeServicesFragment owner and a Resource argument. Success, connection failure and the
 * error fallback each call hideLoading, balancing the showLoading done while loading.
 */
package app.concierge

import res.StringResIds
import app.resourceids.FeatureResourceIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.InternalBrowserFragment

// Kind 0 opens the ride hailing URL from a system data result in the internal browser.
class RideHailingResultHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val thisRef = owner as ConciergeServicesFragment
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        thisRef.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        thisRef.getMainActivity()?.hideLoading()
                        // Only the first SystemData entry is used. A null list, an empty list or a
                        // null value all end as null here; for example, an empty list gives
                        // firstOrNull() null, so value is null.
                        val value = (resource.data as List<SystemData>?)?.firstOrNull()?.value
                        // An empty string is rejected along with null, so a blank URL goes to the
                        // invalid URL snackbar instead of the browser.
                        if (!value.isNullOrEmpty()) {
                            thisRef.getMainActivity()?.navigateTo(
                                InternalBrowserFragment.newInstance(
                                    value,
                                    thisRef.getString(FeatureResourceIds.fm_ride_hailing)
                                ),
                                addToBackStack = true
                            )
                        } else {
                            thisRef.getMainActivity()?.showSnackbar(StringResIds.invalid_ride_hailing_url)
                        }
                    }
                    Status.ERROR -> {
                        // Errors the activity does not handle itself hide the loading view and
                        // show the resource's message.
                        (thisRef.getMainActivity() as? MainActivity)?.handleResourceError(resource) {
                            thisRef.getMainActivity()?.hideLoading()
                            thisRef.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                        }
                    }
                    Status.CONNECTION_FAILURE -> {
                        thisRef.getMainActivity()?.hideLoading()
                        thisRef.getMainActivity()?.showNoConnectionSnackbar {}
                    }
                }
            }
            // No other kind is created.
            else -> Unit
        }
    }
}
