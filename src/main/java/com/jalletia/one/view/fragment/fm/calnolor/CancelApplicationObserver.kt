/*
 * Reacts to the cancel request's states: loading shows the refresh indicator, success hides it,
 * updates the details, navigates back and reports the cancellation, and any other status hides it
 * and shows the error.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.BaseActivity
import res.StringResIds

class CancelApplicationObserver(
    private val fragment: CalnoLorFragment,
    private val navController: androidx.navigation.NavController,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading(BaseActivity.LoadingType.REFRESH)
                // The flag is cleared on success and on failure, never while loading.
                fragment.isLoadingApplications = false
                // The details show the application as the answer gives it.
                (resource.data as? com.jalletia.one.obtavo.model.CalnoLorInfo2)?.let { fragment.updateInfo(it) }
                // Back navigation comes after the info update, and the cancellation notice then
                // goes through setErrorMessage, the same path failures use.
                fragment.handleBack(navController)
                fragment.setErrorMessage(
                    fragment.getString(StringResIds.your_application_has_been_cancelled),
                )
            }

            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading(BaseActivity.LoadingType.REFRESH)
            }

            else -> {
                fragment.getMainActivity()?.hideLoading(BaseActivity.LoadingType.REFRESH)
                fragment.setErrorMessage(resource.message)
                fragment.isLoadingApplications = false
            }
        }
    }
}
