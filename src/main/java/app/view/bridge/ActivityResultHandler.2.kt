/*
 * Adapts one ActivityResultCallback to two unrelated results, chosen by the type passed at
 * construction. The delegate and result are cast without checks, so the caller must pair them
 * correctly: type 0 needs a (Uri?) -> Unit and a Uri result, and any other type needs a
 * BiometricLoginController and an ActivityResult. A mismatch throws ClassCastException when the
 * result arrives.
 */
package app.view.bridge

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.accountswitch.BiometricLoginController
import app.attendance.search.MultiActionSupplier
import res.StringResIds
import app.util.decryptString
import com.jalletia.one.view.utils.SecurityGuardManager

// Type 0 forwards a picked Uri to a callback; any other type finishes the biometric setup flow.
class ActivityResultHandler(val delegate: Any, val type: Int) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> (delegate as (Uri?) -> Unit).invoke(result as Uri?)
            else -> {
                val controller = delegate as BiometricLoginController
                val activityResult = result as ActivityResult
                // The security type is read and posted with code 3 before the result data is
                // inspected, so the event fires even when the extras are missing.
                val securityType = controller.securityGuardManager.checkSecurityType()
                controller.eventSubject.post(MultiActionSupplier(securityType, 3))
                val rawData = activityResult.data
                // Each extra is decrypted only if present. A missing intent or extra leaves json
                // or key null, and that null is passed on as is.
                val json = rawData?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ1")?.decryptString()
                val key  = rawData?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ2")?.decryptString()
                // Only BIOMETRIC_ENABLED goes on to encryption; every other state reports the
                // setup error string through onError.
                if (securityType == SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED) {
                    controller.encryptInBackground(json, key)
                } else {
                    controller.onError(controller.activity.getString(StringResIds.error_biometric_setup))
                }
            }
        }
    }
}
