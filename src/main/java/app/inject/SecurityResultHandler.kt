/*
 * Runs one of two callbacks chosen by mode. Mode 0 handles a device-credential prompt result on
 * the app lock fragment, saving keyguard as the login type on success or showing the keyguard
 * setup error. Any other mode reacts to a relogin resource. On success it reads the stored login
 * data, and if that parses to a cipher payload it starts a decryption prompt whose outcome goes to
 * BiometricLoginResultHandler. Loading is ignored, and every other status hides loading and shows
 * an unknown error.
 */
package app.inject

import androidx.biometric.BiometricPrompt
import app.session.UserPrefs
import res.StringResIds
import app.ui3.LazyMessageSupplier
import app.util.parsePayload
import app.login.LogSupplier
import app.login.BiometricLoginResultHandler
import app.login.ReloginFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.TokenLogMessage
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.utils.SecurityGuardManager

class SecurityResultHandler(
	private val target: BaseFragment,
	private val mode: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val lockFragment = target as AppLockFragment
				val promptResult = p1 as SecurityGuardManager.LoginPromptResult
				val logger = lockFragment.logger
				logger.debug(TokenLogMessage(promptResult, 1))
				val status = promptResult.status
				val errorCode = promptResult.errorCode

				when (status) {
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
						// A success with no authentication result is treated as a setup failure.
						if (promptResult.authenticationResult != null) {
							UserPrefs.setLoginType(
								lockFragment.preferences,
								LoginType.KEYGUARD
							)
						} else lockFragment.showErrorAndReset(StringResIds.error_keyguard_setup)
					}
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR -> {
						lockFragment.showErrorAndReset(StringResIds.error_keyguard_setup)
					}
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED -> {
						// Only cancellation or the negative button resets the screen; other
						// failure codes do nothing here.
						if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
							|| errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
						) {
							logger.error(LogMessageSupplier(0))
							lockFragment.showErrorAndReset(StringResIds.error_keyguard_setup)
						}
					}
				}
			}
			else -> {
				val reloginFragment = target as ReloginFragment
				val resource = p1 as Resource<*>
				if (resource.status == Status.SUCCESS) {
					val shared = reloginFragment.sharedPreferences
					val logger = reloginFragment.logger
					val loginType = UserPrefs.getLoginType(shared)
					logger.debug(LazyMessageSupplier(loginType, 2))
					val securityGuardManager = reloginFragment.securityGuardManager
					val currentSecurityType = securityGuardManager.checkSecurityType()
					// Both BIOMETRIC_ENABLED and BIOMETRIC_NOT_ENROLLED give true, while every
					// other type, keyguard included, gives false.
					val biometricEnabled = when (currentSecurityType) {
						SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED,
						SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED -> true
						else -> false
					}
					val loginData = UserPrefs.getLoginData(reloginFragment.sharedPreferences)
					val cipherTextWrapper =
						loginData?.parsePayload()
					logger.debug(LogSupplier(reloginFragment, 0))
					logger.debug { "cipherTextWrapper = $cipherTextWrapper" }
					if (cipherTextWrapper != null) {
						// The flag is set before authenticate is called, so it is already true
						// when the prompt's result arrives.
						reloginFragment.injected = true
						// Biometrics are requested only when the saved login type is BIOMETRICS.
						// The handler receives the payload, the biometric flag and the original
						// resource.
						securityGuardManager.authenticate(
							cipherTextWrapper,
							loginType == LoginType.BIOMETRICS,
							SecurityGuardManager.PromptReason.DECRYPTION,
							BiometricLoginResultHandler(
								reloginFragment,
								cipherTextWrapper,
								biometricEnabled,
								resource
							)
						)
					}
				} else if (resource.status != Status.LOADING) {
					// Reached for ERROR, CONNECTION_FAILURE or any other non-loading status;
					// LOADING itself falls through with nothing done.
					val loadingActivity = reloginFragment.mainActivity as LoginActivity?
					loadingActivity?.hideLoading()
					val messageActivity = reloginFragment.mainActivity as LoginActivity?
					messageActivity?.showMessage(StringResIds.error_unknown)
				}
			}
		}
	}
}
