/*
 * Applies an account-switch result to the fragment: loading shows the activity's loader, success
 * hides it and reloads the tab for the new account, and any other status hides it and shows the
 * message as an error snackbar.
 */
package accountui

import app.accountsetup.ObtaVoFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/** Handles the result of selecting another account: on success the tab reloads for it. */
class AccountRefreshHandler(private val fragment: ObtaVoFragment, private val kind: Int) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.refreshAfterLogin()
            }
            else -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.showErrorSnackbar(resource.message)
            }
        }
    }
}
