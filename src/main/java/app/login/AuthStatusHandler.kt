/*
 * Reacts to each authentication result for VerifyTrustedDeviceFragment according to the resource's
 * status. A loading status shows the activity's loading indicator. Any status other than success
 * or loading hides the indicator and shows an error snackbar carrying the result's message. On
 * success it hides the indicator, marks the session as logged in and not guest in shared
 * preferences, and sends debug, login-type, login-data and security-type messages in that order.
 * It then opens one security prompt, chosen by the device's security type, passing the username
 * and the decrypted password.
 */
package app.login

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.utils.SecurityGuardManager
import app.session.UserPrefs
import app.messages.DebugMessageFunction
import app.messages.ResourceMessageFunction
import app.messages.ResponseMessageFunction
import app.messages.SecurityTypeMessageFunction
import app.util.decryptString
import res.StringResIds

class AuthStatusHandler(private val fragment: VerifyTrustedDeviceFragment) :
    (Resource<AuthenticationResponse>) -> Unit {
    override fun invoke(it: Resource<AuthenticationResponse>) {
        when (it.status) {
            Status.SUCCESS -> {
                with(fragment) {
                    pendingActions.run {
                        fragment.getMainActivity()?.hideLoading(3)
                        // The code screen stays until the security prompt ends: its handler
                        // (DispatchLambda kind 2) opens MainActivity from it.
                        getMainActivity()?.fetchFcmToken {
                        }
                        // The session flags are written before any prompt starts, so they stay set
                        // whatever the prompt's outcome.
                        UserPrefs.setGuestMode(sharedPreferences, false)
                        UserPrefs.setLoggedIn(sharedPreferences, true)

                        send(DebugMessageFunction(fragment, 2))

                        val loginType: LoginType? = UserPrefs.getLoginType(sharedPreferences)

                        send(ResponseMessageFunction(loginType, 2))

                        send(ResourceMessageFunction(UserPrefs.getLoginData(sharedPreferences), 2))

                        // The security type is checked once; the same value is reported in the
                        // message and used to pick the prompt below.
                        val securityType = securityGuardManager.checkSecurityType()

                        send(SecurityTypeMessageFunction(securityType, 1))

                        // The password is decrypted once and handed to whichever of the four
                        // prompts runs.
                        val decryptedPassword = password.decryptString()

                        when (securityType) {
                            SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED -> authenticationDelegate.promptBiometricLogin(
                                username,
                                decryptedPassword,
                            )

                            SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED -> authenticationDelegate.promptBiometricEnrollment(
                                username,
                                decryptedPassword,
                            )

                            SecurityGuardManager.SecurityType.KEYGUARD_ENABLED -> authenticationDelegate.promptKeyguardLogin(
                                username,
                                decryptedPassword,
                            )

                            SecurityGuardManager.SecurityType.DEVICE_NOT_SECURE -> authenticationDelegate.promptKeyguardSettings(
                                username,
                                decryptedPassword,
                            )
                        }
                    }
                }
            }

            Status.LOADING -> {
                // Uses the same argument, 3, as the hide calls in the other branches.
                fragment.getMainActivity()?.showLoading(3)
            }

            else -> {
                // Covers an error and any other status that is neither success nor loading.
                fragment.getMainActivity()?.hideLoading(3)
                fragment.getMainActivity()?.showSnackbar(
                    message = StringResIds.error_unknown,
                    text = it.message,
                    isError = true,
                )
            }
        }
    }
}
