/*
 * Handles the outcome of a biometric login prompt for a BiometricLoginController. Every result is
 * first logged through the controller's event subject. On success with an authentication result,
 * it decrypts the stored ciphertext and re-encrypts it with the biometric-only setting. It then
 * saves the serialized payload as login data, records biometrics as the login type and calls
 * onSuccess. Setup problems and user cancellation are reported as localized strings through
 * onError.
 */
package app.accountswitch

import app.callbacks2.EndTimeAndLoginLog
import app.callbacks2.FormattedTimeAndUriLog
import res.StringResIds
import app.session.UserPrefs
import app.util.serializePayload
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.ActivityLogMessage
import com.jalletia.one.view.utils.SecurityGuardManager.LoginPromptResult
import com.jalletia.one.view.utils.SecurityGuardManager.LoginPromptStatus
import app.security.crypto.CipherTextWrapper

/**
 * Handles biometric authentication results and processes the outcome.
 */
class BiometricAuthResultHandler(
    val params: BiometricLoginController,
    val biometricCrypto: CipherTextWrapper
) : (LoginPromptResult) -> Unit {

    override fun invoke(result: LoginPromptResult) {
        // These are short local aliases for the controller's event subject, preferences, security
        // manager, activity and error callback.
        val a = params
        val f = a.eventSubject
        val b = a.preferences
        val c = a.securityGuardManager
        val a2 = a.activity
        val e = a.onError
        f.post(ActivityLogMessage(result, 6))


        when (result.status) {
            LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
                val authResult = result.authenticationResult
                // A succeeded status that carries no authentication result saves nothing and is
                // reported as a biometric setup error.
                if (authResult != null) {
                    // Decrypts the stored ciphertext without the biometric-only key, then re-encrypts
                    // it with it. The serialized result replaces the saved login data.
                    val d = c.decryptData(
                        biometricCrypto,
                        biometricOnly = false
                    )


                    f.post(FormattedTimeAndUriLog(d, 4))

                    val encryptedData =
                        c.encryptData(d, biometricOnly = true)


                    // This local shadows the invoke parameter, so from here on result means the
                    // serialized payload, not the prompt result.
                    val result = encryptedData.serializePayload()

                    f.post(EndTimeAndLoginLog(result, 1))


                    // Login data is written before the login type, and both are stored before
                    // onSuccess runs.
                    UserPrefs.setLoginData(b, result)
                    UserPrefs.setLoginType(b, LoginType.BIOMETRICS)
                    a.onSuccess()
                } else {
                    e(a2.getString(StringResIds.error_biometric_setup))
                }
            }

            LoginPromptStatus.AUTHENTICATION_FAILED -> {
                // Only codes 13 and 10 are acted on. Any other failure code leaves the handler
                // after the opening log without calling onError.
                val errorCode = result.errorCode
                // 13: negative button pressed, 10: user canceled
                if (errorCode == 13 || errorCode == 10) {
                    f.postError { "AUTHENTICATION_FAILED: user canceled, errorCode = $errorCode" }
                    e(a2.getString(StringResIds.error_user_canceled_action))
                }
            }

            LoginPromptStatus.AUTHENTICATION_ERROR -> {
                // An authentication error reports the same setup message as a success that lacks
                // an authentication result.
                e(a2.getString(StringResIds.error_biometric_setup))
            }
        }
    }
}
