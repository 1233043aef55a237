/*
 * Handles the keyguard launcher's result when the controller has a fragment. It re-checks the
 * device security type and reads and decrypts two string extras from the returned intent. It
 * completes a keyguard login with those extras only when the type is KEYGUARD_ENABLED; otherwise
 * it reports the keyguard setup error through onError.
 */
package app.accountswitch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks2.DebugMessageSupplier
import res.StringResIds
import app.util.decryptString
import com.jalletia.one.view.utils.SecurityGuardManager

class BookingDetailsAdapter(val owner: BiometricLoginController) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(res: ActivityResult) {
        val obj = owner
        // The choice depends only on the security type as it is after the screen returns, not on
        // the activity's result code.
        val securityDataKey = obj.securityGuardManager.checkSecurityType()
        obj.eventSubject.send(DebugMessageSupplier(securityDataKey, 1))
        val result = res
        // A missing intent or extra gives null, and completeKeyguardLogin turns null into an empty
        // string before encrypting.
        val encryptedDataKeyExtra = result.data?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ1")
        val encryptedDataKeySecondary = encryptedDataKeyExtra?.decryptString()
        val encryptedDataKey = result.data?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ2")
        val keyguardDataAlt = encryptedDataKey?.decryptString()
        if (securityDataKey == SecurityGuardManager.SecurityType.KEYGUARD_ENABLED) {
            obj.completeKeyguardLogin(encryptedDataKeySecondary, keyguardDataAlt)
        } else {
            val m = obj
            m.onError(m.fragmentActivity.getString(StringResIds.error_keyguard_setup))
        }
    }
}
