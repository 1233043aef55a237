/*
 * Runs after the system activity returns. It rechecks the device security type and saves keyguard
 * as the login type only when keyguard is now enabled. Otherwise the app lock fragment shows the
 * keyguard setup error and resets.
 */
package app.inject

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import res.StringResIds
import app.session.UserPrefs
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.utils.SecurityGuardManager

class KeyguardResultCallback(private val activity: AppLockFragment) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		val lockFragment = activity
		val securityGuardManager = lockFragment.securityGuardManager
		// The ActivityResult itself is never read; only the current security state decides.
		val currentSecurityType = securityGuardManager.checkSecurityType()
		lockFragment.logger.debug { "onActivityResult: securityType = $currentSecurityType" }
		if (currentSecurityType == SecurityGuardManager.SecurityType.KEYGUARD_ENABLED) {
			UserPrefs.setLoginType(lockFragment.preferences, LoginType.KEYGUARD)
		} else {
			lockFragment.showErrorAndReset(StringResIds.error_keyguard_setup)
		}
	}
}
