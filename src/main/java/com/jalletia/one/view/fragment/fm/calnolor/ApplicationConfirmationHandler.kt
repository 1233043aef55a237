/*
 * Reacts to each status of a confirmation request. Loading shows the activity's spinner. Success
 * hides it, clears the pending-refresh flag, selects tab index 1, pops the back stack and shows a
 * confirmation string through the error-message setter. Any other status hides the spinner and
 * shows the resource's own message.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds
import androidx.navigation.NavHostController

/**
 * Observer for application confirmation
 */
internal class ApplicationConfirmationHandler(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                // getMainActivity may return null, and the safe call then skips the spinner
                // without failing.
                fragment.getMainActivity()?.run { showLoading() }
            }
            Status.SUCCESS -> {
                fragment.getMainActivity()?.run { hideLoading() }
                fragment.isRefreshPending = false
                fragment.setTabIndex(1)
                navController.popBackStack()
                fragment.setErrorMessage(fragment.getString(StringResIds.season_parking_application_confirmation))
            }
            else -> {
                fragment.getMainActivity()?.run { hideLoading() }
                fragment.setErrorMessage(resource.message)
                fragment.isRefreshPending = false
            }
        }
    }
}
