package app.inject

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import res.StringResIds
import com.jalletia.one.view.utils.SecurityGuardManager

/**
 * Back from the fingerprint enrollment (or security settings) screen: the result is not read, the
 * security type is checked again, and only BIOMETRIC_ENABLED goes on to encrypt the login data.
 */
class FingerprintEnrollResultCallback(private val fragment: AppLockFragment) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		val securityType = fragment.securityGuardManager.checkSecurityType()
		fragment.logger.debug { "onActivityResult: securityType = $securityType" }
		if (securityType == SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED) {
			fragment.enableAppLockEncryption()
		} else {
			fragment.showErrorAndReset(StringResIds.error_biometric_setup)
		}
	}
}
