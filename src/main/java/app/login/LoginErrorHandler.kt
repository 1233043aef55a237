/*
 * Reacts to a failed login response on the main login screen. Code 452 clears the failed-attempt
 * counters and moves to trusted-device verification with the credentials encrypted. Any other code
 * starts the HID update service, marks the user logged out and counts the failure. It then shows
 * either the locked-account or the invalid-credentials dialog.
 */
package app.login

import app.dialog.AlertDialogFragment
import res.StringResIds
import app.session.UserPrefs
import app.util.encryptString
import bundles.BundleFactory
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.feature.hid.service.HidUpdateService
import java.util.Date

class LoginErrorHandler(private val fragment: LoginFragment, private val response: Resource<AuthenticationResponse>, private val username: String?, private val password: String?) {
    fun run() {
        // The loader is hidden before either branch, so it closes whatever the outcome.
        fragment.mainActivity?.hideLoading()

        when (response.errorCode) {
            // Error 452 continues with the trusted device verification
            452 -> {
                UserPrefs.setLoginAttempts(fragment.preferences, 0)
                UserPrefs.setFailedLoginTime(fragment.preferences, 0L)

                // Without an attached main activity no navigation happens, though the counters
                // above are already reset.
                fragment.mainActivity?.let {
                    it.navigateTo(
                        newScreen = VerifyTrustedDeviceFragment().apply {
                            arguments = BundleFactory.fromPairs(
                                "ARG_USERNAME" to (this@LoginErrorHandler.username ?: "").encryptString(),
                                "ARG_PWD" to (this@LoginErrorHandler.password ?: "").encryptString(),
                                "ARG_REGISTRATION_TOKEN" to fragment.registrationToken
                            )
                        }
                    )
                }
            }
            else -> {
                HidUpdateService.ServiceStarter.start(fragment.requireContext())

                fragment.authViewModel.fetchApiHosts()
                UserPrefs.setLoggedIn(fragment.preferences, false)
                // The stored counter is incremented before it is read again below, so the checks
                // count this failure.
                UserPrefs.setLoginAttempts(
                    fragment.preferences, UserPrefs.getLoginAttempts(fragment.preferences) + 1
                )
                UserPrefs.setFailedLoginTime(fragment.preferences, Date().time)

                fragment.updateBiometricButton()

                val title: String
                val message: String
                val positiveButtonText: String
                // Five failed attempts lock the account
                if (UserPrefs.getLoginAttempts(fragment.preferences) >= 5) {
                    title = fragment.getString(StringResIds.error_account_locked_title)
                    message = fragment.getString(StringResIds.error_account_locked_message)
                    positiveButtonText = fragment.getString(StringResIds.error_account_locked_button)
                } else {
                    title = fragment.getString(StringResIds.error_invalid_credentials_title)
                    message = fragment.getString(
                        StringResIds.error_invalid_credentials_message,
                        5 - UserPrefs.getLoginAttempts(fragment.preferences)
                    )
                    positiveButtonText = fragment.getString(StringResIds.error_invalid_credentials_button)
                }

                // The fixed tag names the dialog in the child fragment manager, and its button is
                // wired to DismissDialogListener.
                AlertDialogFragment.AlertDialogFactory.createWithListener(
                    title,
                    message,
                    positiveButtonText = positiveButtonText,
                    clickListener = DismissDialogListener(fragment)
                ).show(
                    fragment.childFragmentManager,
                    "LoginFragment.showLoginErrorDialog"
                )
            }
        }
    }
}
