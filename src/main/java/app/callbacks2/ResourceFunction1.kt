/*
 * Routes a one-argument callback by kind. Kind 0 hands a Resource to the event editor fragment.
 * Kind 1 reacts to a login Resource by resuming a stored login through the security guard's
 * authenticate call. Any other kind turns a list index into a key string built from the image at
 * that index. Kind 1 works on state held by LoginFragment: its preferences, its disposables sink
 * and its security guard manager. It sets resumeHandled before authentication starts.
 */
package app.callbacks2

import res.StringResIds
import app.functions.ListFormatSupplier
import app.functions.LogMessageSupplier
import app.imagedata.ImageData
import app.login.LoginFragment
import app.login.SecondaryBiometricResultHandler
import app.util.parsePayload
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.utils.SecurityGuardManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session.UserPrefs

class ResourceFunction1(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as EventEditorFragment
                val result = value as Resource<*>
                fragment.handleEventResult(result)
                Unit
            }
            1 -> {
                val fragment = target as LoginFragment
                val resource = value as Resource<*>
                // Only SUCCESS leads to a resume. LOADING is ignored, so a pending request shows
                // no error. Any other status hides the loading indicator and shows the generic
                // error snackbar.
                if (resource.status == Status.SUCCESS) {
                    val loginType = UserPrefs.getLoginType(
                        fragment.preferences
                    )
                    fragment.disposables.send(
                        LogMessageSupplier(
                            loginType,
                            5
                        )
                    )
                    val type2 = fragment.securityGuardManager.checkSecurityType()
                    // True for either of the two named security types, and passed on to the result
                    // handler as fallbackAllowed.
                    val biometricsBlocked = type2 ==
                            SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED ||
                            type2 ==
                            SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED
                    // Stored login data is parsed only when present. A missing entry leaves plain
                    // null, which skips authentication below.
                    val plain = UserPrefs.getLoginData(
                        fragment.preferences
                    )?.let {
                        it.parsePayload()
                    }
                    fragment.disposables.send { "resumeLogin: fragment = $fragment" }
                    // Both log messages are sent before the null check, so they are emitted even
                    // when no stored login exists.
                    fragment.disposables.send(
                        ListFormatSupplier(
                            plain,
                            4
                        )
                    )
                    if (plain != null) {
                        // The flag is set before authenticate is called, so it is already true
                        // while the prompt runs. With no stored data it is left as it was.
                        fragment.resumeHandled = true
                        // The prompt is restricted to biometrics only when the saved login type is
                        // BIOMETRICS. The handler receives the same parsed data and the original
                        // resource.
                        fragment.securityGuardManager.authenticate(
                            cipherTextWrapper = plain,
                            biometricOnly = loginType == LoginType.BIOMETRICS,
                            promptReason = SecurityGuardManager.PromptReason.DECRYPTION,
                            biometricPromptResult = SecondaryBiometricResultHandler(
                                owner = fragment,
                                cipher = plain,
                                fallbackAllowed = biometricsBlocked,
                                resource = resource
                            )
                        )
                    }
                } else if (resource.status != Status.LOADING) {
                    fragment.getMainActivity()?.hideLoading(3)
                    fragment.getMainActivity()?.showSnackbar(
                        StringResIds.error_unknown,
                        isError = true
                    )
                }
                Unit
            }
            else -> {
                val list = target as SnapshotStateList<*>
                val index = value as Int
                // The index must lie within the list, and the entry must be ImageData.
                val imageFile = (list[index] as ImageData).systemFile
                // A null systemFile still concatenates, giving for example "2null" for index 2.
                index.toString() + imageFile?.fileId
            }
        }
    }
}
