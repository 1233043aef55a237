/*
 * Handles the outcome of a biometric login prompt for a LoginFragment. It logs in through
 * loginWithCredentials and refreshes the biometric button. On success the stored cipher is
 * decrypted with fallbackAllowed and parsed from JSON into a username and password pair, which is
 * used with the DeviceInfo held in the resource.
 */
package app.login

import res.StringResIds
import app.security.crypto.CipherTextWrapper
import app.session.setLoginType
import app.util.jsonToPair
import app.chat.sync.ChatMessageLogSupplier
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.view.activity.AppLockFragmentAction
import com.jalletia.one.view.utils.SecurityGuardManager

internal class SecondaryBiometricResultHandler(
    @JvmField val owner: LoginFragment,
    @JvmField val cipher: CipherTextWrapper,
    @JvmField val fallbackAllowed: Boolean,
    @JvmField val resource: Resource<*>,
) : (SecurityGuardManager.LoginPromptResult) -> Unit {

    override fun invoke(result: SecurityGuardManager.LoginPromptResult) {
        owner.disposables.debug(AppLockFragmentAction(result, 1))
        when (result.status) {
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
                val credentials =
                    owner.securityGuardManager.decryptData(cipher, fallbackAllowed).jsonToPair()
                owner.disposables.debug(ChatMessageLogSupplier(credentials, 1))
                // Null halves of the pair become empty strings, and a null or non-DeviceInfo
                // resource.data throws.
                owner.loginWithCredentials(
                    credentials.first ?: "",
                    credentials.second ?: "",
                    resource.data!! as DeviceInfo
                )
            }
            // A failed attempt changes nothing.
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED -> Unit
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR -> {
                val errorCode = result.errorCode
                // Only error codes 11 and -1 clear the saved login type and show the message as an
                // error snackbar; other codes are ignored.
                val shouldReset = errorCode == 11
                        || errorCode == -1
                if (shouldReset) {
                    owner.preferences.setLoginType(null)
                    owner.updateBiometricButton()
                    owner.mainActivity?.showSnackbar(
                        StringResIds.error_biometrics,
                        result.errorString?.toString(),
                        isError = true
                    )
                }
            }
        }
    }
}
