/*
 * Runs the same login-request flow for a LoginFragment, reading and writing its preferences.
 * Loading shows the spinner, an error goes with the username and password to loginErrorHandler in
 * a coroutine, and a connection failure hides the spinner and shows a no-connection snackbar. On
 * success the session is marked logged in and the counters are cleared. The fragment then either
 * finishes to the main screen or asks its authentication delegate for the prompt that fits the
 * device's security type.
 */
package app.login

import app.callbacks.LazyMessageSupplier
import app.callbacks2.ChatDbThunk
import app.callbacks2.LoadStateMessage
import app.callbacks2.LogValueThunk
import app.session.getLoginData
import app.session.getLoginType
import app.session.setFailedLoginTime
import app.session.setGuestMode
import app.session.setLoggedIn
import app.session.setLoginAttempts
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.common.model.Status
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.ActivityMessageSupplier
import com.jalletia.one.view.activity.BroadcastLogSupplier
import com.jalletia.one.view.activity.ChatLogSupplier
import com.jalletia.one.view.activity.ChatLogSupplier2
import com.jalletia.one.view.fragment.community.market.chat.ChatDebugLogSupplier
import com.jalletia.one.view.utils.SecurityGuardManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SecondaryLoginResourceHandler(
    @JvmField val owner: LoginFragment,
    @JvmField val username: String,
    @JvmField val password: String,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Every resource is logged through owner.disposables.debug before its status is handled.
        owner.disposables.debug(LogValueThunk(resource, 2))
        owner.disposables.debug(BroadcastLogSupplier(resource, 3))
        when (resource.status) {
            Status.LOADING -> owner.mainActivity?.showLoading()
            Status.ERROR -> {
                owner.disposables.debug(LazyMessageSupplier(resource, 4))
                owner.disposables.debug(ChatLogSupplier(resource, 2))
                // Running in lifecycleScope ties this work to the fragment's lifecycle. The cast
                // is unchecked, so the payload type is not verified at runtime.
                owner.lifecycleScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    owner.loginErrorHandler(resource as Resource<AuthenticationResponse>, username, password)
                }
            }
            Status.SUCCESS -> {
                owner.disposables.debug(ChatDbThunk(owner, 2))
                owner.mainActivity?.hideLoading()
                owner.mainActivity?.fetchFcmToken(AccountSelectedHandler(owner))

                owner.preferences.setGuestMode(false)
                owner.preferences.setLoggedIn(true)
                owner.disposables.debug(ChatLogSupplier2(owner, 3))

                // Success resets the attempt count and the failed login time to 0.
                owner.preferences.setLoginAttempts(0)
                owner.preferences.setFailedLoginTime(0)

                val loginType = owner.preferences.getLoginType()
                owner.disposables.debug(LoadStateMessage(loginType, 3))
                val loginData = owner.preferences.getLoginData()
                owner.disposables.debug(ActivityMessageSupplier(loginData, 3))

                // Finishing to main needs both a saved login type that is not APP_PASSWORD and
                // saved login data. If either value is null, or the type is APP_PASSWORD, the
                // device security check decides the next step.
                if (loginType != null && loginType != LoginType.APP_PASSWORD && loginData != null) {
                    owner.finishToMain()
                } else {
                    // Each of the four security types maps to one delegate prompt, and every
                    // prompt is given this login's username and password.
                    when (owner.securityGuardManager.checkSecurityType().also {
                        owner.disposables.debug(ChatDebugLogSupplier(it, 2))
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
