/*
 * Observes the user profile Resource for a CommunityEventDetailsFragment, copying the profile's
 * mobile number into mobileNumberState on SUCCESS and logging each stage. When showProgress is
 * true, the loading counter goes up by one on LOADING and down by one on SUCCESS or any other
 * status, so each completed load leaves it where it started.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.UserProfile

internal class UserProfileResourceObserver(
    private val showProgress: Boolean,
    private val fragment: CommunityEventDetailsFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Directly update fragment state based on resource status
        when (resource.status) {
            Status.LOADING -> {
                // With showProgress false, no branch touches the counter, and only the log entry
                // and isProgressing change.
                if (showProgress) {
                    ScrollIndexHelper.applyIndexOffset(fragment.loadingCounter, 1, fragment)
                }
                fragment.logger.debug(LoadingLogMessage(0))
            }
            Status.SUCCESS -> {
                val profile = resource.data as UserProfile?
                fragment.logger.debug(ProfileLogMessage(profile, 0))
                // A null profile or number writes null into mobileNumberState, replacing any
                // earlier value.
                val mobileNumber = profile?.mobileNumber
                fragment.mobileNumberState.value = mobileNumber
                fragment.logger.debug(FragmentLogMessage(fragment, 0))

                fragment.isProgressing = false
                if (showProgress) {
                    ScrollIndexHelper.applyIndexOffset(fragment.loadingCounter, -1, fragment)
                }
                //hide progress bar
            }
            else -> {
                // ERROR, CONNECTION_FAILURE and any other status land here, clearing isProgressing
                // just as SUCCESS does.
                fragment.isProgressing = false
                if (showProgress) {
                    ScrollIndexHelper.applyIndexOffset(fragment.loadingCounter, -1, fragment)
                }
                //hide progress bar
                fragment.logger.error(ErrorLogMessage(0))
            }
        }
    }
}
