/*
 * Routes an activity result by the type code. Type 0 forwards it as a Uri to the target function.
 * Any other type treats the target as BiometricSetupHelper and the result as an ActivityResult
 * from biometric setup.
 */
package app.view.bridge

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.biometric.BiometricSetupHelper
import res.StringResIds
import app.community3.DispatchLambda
import app.util.decryptString
import com.jalletia.one.view.utils.SecurityGuardManager

internal class ActivityResultHandler(private val target: Any?, private val type: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = a(result)

    fun a(p1: Any?) {
        when (type) {
            0 -> {
                (target as (Uri?) -> Unit).invoke(p1 as Uri?)
            }
            else -> {
                val helper = target as BiometricSetupHelper
                val result = p1 as ActivityResult

                // The security type is read once the setup activity returns. It is posted to
                // helper.eventBus as a DispatchLambda with code 4 before either helper callback
                // runs.
                val securityType = helper.securityGuardManager.checkSecurityType()
                helper.eventBus.post(DispatchLambda(securityType, 4))

                val intent = result.data
                // Both extras pass through decryptString; a missing intent or extra leaves the
                // value null.
                val firstExtra = intent?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ1")?.decryptString()
                val secondExtra = result.data?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ2")?.decryptString()

                // Only BIOMETRIC_ENABLED counts as success. Any other type reports
                // error_biometric_setup, and both extras go unused.
                if (securityType == SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED) {
                    helper.onBiometricResult(firstExtra, secondExtra)
                } else {
                    helper.onError(helper.context.getString(StringResIds.error_biometric_setup))
                }
            }
        }
    }
}
