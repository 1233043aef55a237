/*
 * Handles each state of a sign-up request. On success it chains into an automatic login: it clears
 * the session, fetches a token, requests trusted-device authentication and finally logs in with
 * the new account's email and password. The other states drive the loader and snackbars as in
 * sign-in.
 */
package login

import res.StringResIds
import app.session.SessionCleaner
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.view.activity.BaseActivity
import app.inject.IntegerIgnoringAction
class SignUpResultHandler(
    val owner: LoginFragment,
    val email: String,
    val request: LandlordSignUpRequest
) : (Resource<*>) -> Unit {
    override operator fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                owner.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                // A null password in the request becomes an empty string, so the later login
                // always receives a non-null value.
                val password = request.password.orEmpty()
                val authorizer = DeviceInfoAuthorizer(owner, email, password)
                // The loader is shown again right after it is hidden, so it stays visible through
                // the clear-session, token and login steps.
                owner.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
                val sharedPreferences = owner.sharedPreferences
                SessionCleaner.clearSession(sharedPreferences, TrustedDeviceDialogOpener(owner, email, authorizer))
            }
            Status.ERROR -> {
                owner.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                owner.getMainActivity()?.let { BaseActivity.showSnackbar(it, StringResIds.error_unknown, resource.message, 0, 0, 0, true, null, 92) }
            }
            Status.LOADING -> {
                owner.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
            }
            Status.CONNECTION_FAILURE -> {
                owner.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                owner.getMainActivity()?.showNoConnectionSnackbar(IntegerIgnoringAction())
            }
        }
    }
}
