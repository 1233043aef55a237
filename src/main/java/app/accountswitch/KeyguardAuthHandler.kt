/*
 * Receives the result of a login prompt for credentials that were already encrypted. On success
 * with a non-null authentication result, it serializes those credentials, saves them under the
 * KEYGUARD login type and calls onSuccess. A failed or errored prompt, or a success without an
 * authentication result, ends in onError with the keyguard setup message.
 */
package app.accountswitch

import app.community3.KindLogMessage
import app.community3.MultiCaseAction
import res.StringResIds
import app.security.crypto.CipherTextWrapper
import app.session.UserPrefs
import app.util.serializePayload
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.utils.SecurityGuardManager

class KeyguardAuthHandler(val owner: BiometricLoginController, val credentials: CipherTextWrapper) :
    (SecurityGuardManager.LoginPromptResult) -> Unit {
    /**
     * Each result is sent to the controller's eventSubject before its status is examined.
     */
    override fun invoke(loginResult: SecurityGuardManager.LoginPromptResult) {
        owner.eventSubject.send(MultiCaseAction(loginResult, 2))
        when (loginResult.status) {
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
                if (loginResult.authenticationResult != null) {
                    val jsonPayload = serializePayload(credentials)
                    owner.eventSubject.send(KindLogMessage(jsonPayload, 1))
                    // Login data is written before the login type, in the same order the
                    // controller uses, and onSuccess runs only after both writes.
                    UserPrefs.setLoginData(owner.sharedPreferences, jsonPayload)
                    UserPrefs.setLoginType(owner.sharedPreferences, LoginType.KEYGUARD)
                    owner.onSuccess()
                } else {
                    owner.onError(owner.fragmentActivity.getString(StringResIds.error_keyguard_setup))
                }
            }
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED,
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR -> {
                owner.onError(owner.fragmentActivity.getString(StringResIds.error_keyguard_setup))
            }
        }
    }
}
