package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.inject.AppLockFragment
import app.R
import com.jalletia.one.view.utils.SecurityGuardManager

/**
 * Back from the system's biometric enrollment: the result is not read, the security type is
 * checked again; with biometrics enrolled the app lock encryption is set up, else the switch resets.
 */
class FingerprintEnrollResultCallback(private val fragment: AppLockFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val securityType = fragment.securityGuardManager.checkSecurityType()
        if (securityType == SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED) {
            fragment.enableAppLockEncryption()
        } else {
            fragment.showErrorAndReset(R.string.error_biometric_setup)
        }
    }
}
