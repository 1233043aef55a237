/*
 * Handles taps on the app-lock switch, deciding from the switch's state after the tap whether the
 * user is turning the lock on or off. When turning it on, it asks the fragment's
 * SecurityGuardManager for the device's security type and picks one of four paths: biometric
 * authentication, fingerprint enrollment, device-credential authentication, or opening security
 * settings. When turning it off, it only shows a confirmation dialog and hands the decision to
 * LoginDialogListener. Every path relies on the fragment's binding, launchers and manager, so it
 * must only run while the fragment's view exists and after onCreate.
 */
package app.inject

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.R
import app.callbacks2.FetchAndConfigMessages
import app.dialog.AlertDialogFragment
import app.session.UserPrefs
import app.util.parsePayload
import com.jalletia.one.view.fragment.community.market.chat.ChatDiagnosticsFunction
import com.jalletia.one.view.utils.SecurityGuardManager
import com.jalletia.one.view.utils.SecurityGuardManager.SecurityType

internal class AppLockClickListener(
    private val fragment: AppLockFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws if the tap arrives after onDestroyView has cleared the binding.
        val binding = fragment.binding!!
        // A compound button toggles itself before its click listener runs, so checked here means
        // the user has just switched the lock on.
        if (binding.switchAppLock.isChecked) {
            val securityType = fragment.securityGuardManager.checkSecurityType()
            fragment.eventBus.send(ChatDiagnosticsFunction(1, securityType))

            when (securityType) {
                SecurityType.BIOMETRIC_ENABLED -> {
                    fragment.enableAppLockEncryption()
                }

                SecurityType.BIOMETRIC_NOT_ENROLLED -> {
                    fragment.eventBus.send(FetchAndConfigMessages(1))
                    fragment.eventBus.send(BiometricLogSupplier(0))
                    
                    try {
                        // Whatever the enrollment screen returns goes to
                        // FingerprintEnrollResultCallback, which the fragment registered for this
                        // launcher.
                        fragment.fingerprintEnrollmentLauncher.launch(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
                    } catch (e: ActivityNotFoundException) {
                        // With no enrollment screen on the device, the general security settings
                        // open instead through the same launcher, so the same result callback
                        // receives that result.
                        fragment.eventBus.sendError(e, FingerprintEnrollFailureSupplier())
                        fragment.fingerprintEnrollmentLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
                    }
                }

                SecurityType.KEYGUARD_ENABLED -> {
                    val loginData = UserPrefs.getLoginData(fragment.sharedPreferences)
                    // Null when no login data is stored or when parsePayload yields nothing, and
                    // either case resets the switch below.
                    val decryptedData = loginData?.parsePayload()
                    fragment.eventBus.send(KeyguardLogSupplier(
                        decryptedData,
                        0
                    ))
                    
                    if (decryptedData != null) {
                        // biometricOnly = false lets the device PIN, pattern or password satisfy
                        // the prompt, unlike the biometric-only path in enableAppLockEncryption.
                        fragment.securityGuardManager.authenticate(
                            cipherTextWrapper = decryptedData,
                            biometricOnly = false,
                            promptReason = SecurityGuardManager.PromptReason.ENCRYPTION,
                            biometricPromptResult = SecurityResultHandler(fragment, 0)
                        )
                    } else {
                        fragment.showErrorAndReset(R.string.error_keyguard_setup)
                    }
                }

                // When the settings screen opens, its result is delivered to
                // KeyguardResultCallback.
                SecurityType.DEVICE_NOT_SECURE -> {
                    try {
                        // If no settings screen exists, a snackbar is shown and the switch is turned
                        // back off.
                        fragment.keyguardSetupLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        fragment.eventBus.sendError(e, QrSetupLogSupplier(0))
                        fragment.mainActivity?.showSnackbar(R.string.error_security_settings, isError = true)
                        binding.switchAppLock.isChecked = false
                    }
                }
            }
        } else {
            // The switch stays unchecked while the dialog is open, and LoginDialogListener decides
            // what happens on each button.
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                title = fragment.getString(R.string.disable_app_lock_title),
                message = fragment.getString(R.string.disable_app_lock_message),
                positiveButtonText = fragment.getString(R.string.disable_app_lock_positive),
                negativeButtonText = fragment.getString(R.string.disable_app_lock_negative),
                positiveButtonColor = R.color.text_regular,
                negativeButtonColor = R.color.system_error,
                clickListener = LoginDialogListener(fragment)
            ).show(fragment.childFragmentManager, "AppLockFragment.setupAppLockListener")
        }
    }
}
