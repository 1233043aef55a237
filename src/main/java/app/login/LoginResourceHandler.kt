/*
 * Drives a ReloginFragment through the states of a login request. Loading shows the spinner, an
 * error goes with the username and password to the fragment's loginErrorHandler inside a
 * coroutine, and a connection failure hides the spinner and shows a no-connection snackbar. On
 * success it marks the session as logged in and clears the failed-attempt counters. It then either
 * navigates straight to the main screen or asks the authentication delegate for the prompt that
 * matches the device's security setup.
 */
package app.login

import app.cyneza.ui.StateUpdateSupplier
import app.inject.ResourceAndSelectionObserver
import app.session.getLoginData
import app.session.getLoginType
import app.session.setFailedLoginTime
import app.session.setGuestMode
import app.session.setLoggedIn
import app.session.setLoginAttempts
import app.ui3.DispatchAction
import app.ui3.LogMessageSupplier2
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.DebugMessageSupplier
import com.jalletia.one.view.activity.PollProfileLog
import com.jalletia.one.view.activity.ProfileLoginLog
import com.jalletia.one.view.fragment.community.market.chat.ListLogSupplier
import com.jalletia.one.view.utils.SecurityGuardManager
import kotlinx.coroutines.launch

internal class LoginResourceHandler(
    @JvmField val owner: ReloginFragment,
    @JvmField val username: String,
    @JvmField val password: String,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Each resource is logged through owner.disposables.debug before its status is handled.
        owner.disposables.debug(LoadLog(resource, 0))
        owner.disposables.debug(ListLogSupplier(resource, 1))
        when (resource.status) {
            Status.LOADING -> owner.mainActivity?.showLoading()
            Status.ERROR -> {
                owner.disposables.debug(LogMessageSupplier2(resource, 2))
                owner.disposables.debug(DebugMessageSupplier(resource, 3))
                // Running in lifecycleScope ties this work to the fragment's lifecycle. The cast
                // to Resource<AuthenticationResponse> is unchecked, so the type argument is not
                // verified at runtime.
                owner.lifecycleScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    owner.loginErrorHandler(resource as Resource<AuthenticationResponse>, username, password)
                }
            }
            Status.SUCCESS -> {
                owner.disposables.debug(MessageLog(owner, 0))
                owner.mainActivity?.hideLoading()
                owner.mainActivity?.fetchFcmToken(ResourceAndSelectionObserver(owner, 1))

                owner.sharedPreferences.setGuestMode(false)
                owner.sharedPreferences.setLoggedIn(true)
                owner.disposables.debug(StateUpdateSupplier(owner, 1))

                // A successful login resets the attempt counter and the failed login time to 0.
                owner.sharedPreferences.setLoginAttempts(0)
                owner.sharedPreferences.setFailedLoginTime(0)

                val loginType = owner.sharedPreferences.getLoginType()
                owner.disposables.debug(ProfileLoginLog(loginType, 2))
                val loginData = owner.sharedPreferences.getLoginData()
                owner.disposables.debug(PollProfileLog(loginData, 3))

                // Direct navigation needs a saved login type other than APP_PASSWORD together with
                // saved login data. For example, a stored APP_PASSWORD type with data present
                // still falls through to the security check, as does a null type or null data.
                if (loginType != null && loginType != LoginType.APP_PASSWORD && loginData != null) {
                    owner.navigateToMain()
                } else {
                    // The checked security type picks one of four delegate prompts, and each
                    // prompt is given the credentials from this login.
                    when (owner.securityGuardManager.checkSecurityType().also {
                        owner.disposables.debug(DispatchAction(it, 2))
                    }) {
                        SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED ->
                            owner.authenticationDelegate.promptBiometricLogin(username, password)

                        SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED ->
                            owner.authenticationDelegate.promptBiometricEnrollment(username, password)

                        SecurityGuardManager.SecurityType.KEYGUARD_ENABLED ->
                            owner.authenticationDelegate.promptKeyguardLogin(username, password)

                        SecurityGuardManager.SecurityType.DEVICE_NOT_SECURE ->
                            owner.authenticationDelegate.promptKeyguardSettings(username, password)
                    }
                }
            }
            Status.CONNECTION_FAILURE -> {
                owner.mainActivity?.hideLoading()
                owner.mainActivity?.showNoConnectionSnackbar { }
            }
        }
    }
}
