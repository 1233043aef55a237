/*
 * Handles a submission result with the same three-way split as the confirmation handler. Success
 * differs: it clears the applications-loading flag, selects tab index 1 and leaves through the
 * fragment's handleBack instead of popping the back stack itself. Failure shows the resource's
 * message.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import androidx.navigation.NavHostController

/**
 * Observer for a request result: on success switches to the second tab and goes back
 */
internal class ApplicationSubmitObserver(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                fragment.getMainActivity()?.run { showLoading() }
            }
            Status.SUCCESS -> {
                fragment.getMainActivity()?.run { hideLoading() }
                fragment.isLoadingApplications = false
                fragment.setTabIndex(1)
                fragment.handleBack(navController)
            }
            else -> {
                fragment.getMainActivity()?.run { hideLoading() }
                fragment.setErrorMessage(resource.message)
                // The flag is reset on both success and failure, while loading leaves it
                // unchanged.
                fragment.isLoadingApplications = false
            }
        }
    }
}
