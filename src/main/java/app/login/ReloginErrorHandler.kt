/*
 * Handles a failed relogin response. Code 452 resets the failed-attempt counters and opens
 * trusted-device verification with encrypted credentials and the fragment's login token. Any other
 * code refreshes API hosts, marks the user logged out and counts the failure. It then updates the
 * login-type icon and shows a dialog whose content depends on the new attempt count.
 */
package app.login

import app.dialog.AlertDialogFragment
import res.StringResIds
import app.session.UserPrefs
import app.util.encryptString
import bundles.BundleFactory
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import java.util.Date

class ReloginErrorHandler(private val fragment: ReloginFragment, private val response: Resource<AuthenticationResponse>, private val username: String?, private val password: String?) {
    fun run() {
        // Hidden first, so the loader closes on both branches.
        fragment.mainActivity?.hideLoading()

        when (response.errorCode) {
            // Error 452 continues with the trusted device verification
            452 -> {
                UserPrefs.setLoginAttempts(fragment.sharedPreferences, 0)
                UserPrefs.setFailedLoginTime(fragment.sharedPreferences, 0L)

                // If no main activity is attached, the counters are still reset but no screen
                // opens.
                fragment.mainActivity?.let {
                    it.navigateTo(
                        newScreen = VerifyTrustedDeviceFragment().apply {
                            arguments = BundleFactory.fromPairs(
                                "ARG_USERNAME" to (this@ReloginErrorHandler.username ?: "").encryptString(),
                                "ARG_PWD" to (this@ReloginErrorHandler.password ?: "").encryptString(),
                                "ARG_REGISTRATION_TOKEN" to fragment.loginToken
                            )
                        }
                    )
                }
            }
            else -> {
                fragment.authViewModel.fetchApiHosts()
                UserPrefs.setLoggedIn(fragment.sharedPreferences, false)
                // Read, increment and write on the stored counter; the later reads see the new
                // value.
                UserPrefs.setLoginAttempts(
                    fragment.sharedPreferences, UserPrefs.getLoginAttempts(fragment.sharedPreferences) + 1
                )
                UserPrefs.setFailedLoginTime(fragment.sharedPreferences, Date().time)

                fragment.updateLoginTypeIcon()

                val title: String
                val message: String
                val positiveButtonText: String
                // Five failed attempts lock the account
                if (UserPrefs.getLoginAttempts(fragment.sharedPreferences) >= 5) {
                    title = fragment.getString(StringResIds.error_account_locked_title)
                    message = fragment.getString(StringResIds.error_account_locked_message)
                    positiveButtonText = fragment.getString(StringResIds.error_account_locked_button)
                } else {
                    title = fragment.getString(StringResIds.error_invalid_credentials_title)
                    message = fragment.getString(
                        StringResIds.error_invalid_credentials_message,
                        5 - UserPrefs.getLoginAttempts(fragment.sharedPreferences)
                    )
                    positiveButtonText = fragment.getString(StringResIds.error_invalid_credentials_button)
                }

                // Dismissal goes through ClearDialogListener, and the dialog is tagged in the
                // child fragment manager.
                AlertDialogFragment.AlertDialogFactory.createWithListener(
                    title,
                    message,
                    positiveButtonText = positiveButtonText,
                    clickListener = ClearDialogListener(fragment)
                ).show(
                    fragment.childFragmentManager,
                    "ReloginFragment.showLoginErrorDialog"
                )
            }
        }
    }
}
