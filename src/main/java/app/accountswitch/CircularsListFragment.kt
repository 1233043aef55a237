/*
 * Handles the same result as BookingDetailsAdapter for the case where the launcher is registered
 * on the activity because the controller has no fragment. The current security type decides
 * whether to complete a keyguard login with the two decrypted extras or to report the keyguard
 * setup error.
 */
package app.accountswitch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import res.StringResIds
import app.util.decryptString
import com.jalletia.one.view.activity.LazyLogMessage
import com.jalletia.one.view.utils.SecurityGuardManager

class CircularsListFragment(val owner: BiometricLoginController) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(data: ActivityResult) {
        val self = owner
        val securityDataKey = self.securityGuardManager.checkSecurityType()
        self.eventSubject.send(LazyLogMessage(securityDataKey, 3))
        // A null intent or extra leaves k1 or k2 null, and they are still passed on;
        // completeKeyguardLogin replaces null with an empty string.
        val extra1 = data.data?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ1")
        val k1 = extra1?.decryptString()
        val extra2 = data.data?.getStringExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ2")
        val k2 = extra2?.decryptString()
        if (securityDataKey == SecurityGuardManager.SecurityType.KEYGUARD_ENABLED) {
            self.completeKeyguardLogin(k1, k2)
        } else {
            self.onError(self.fragmentActivity.getString(StringResIds.error_keyguard_setup))
        }
    }
}
