/*
 * Lets the user protect their typed login credentials with the device's biometrics or screen lock.
 * handleLoginOptionClick either passes a saved login to SecurityResultHandler once device info
 * arrives, or asks SecurityGuardManager what the device offers and shows the matching dialog. The
 * dialog listeners and result callbacks call back into this controller through their owner
 * reference. The credentials become a JSON pair and are encrypted, then either sent to an
 * authentication prompt or written to UserPrefs as login data plus a login type. Both launchers
 * are registered when the controller is built, so it must be created while its host can still
 * register activity-result callbacks.
 */
package app.accountswitch

import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.inject.SecurityResultHandler
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.DeviceInfo
import activities.ImageOrKeyguardLogLambda
import app.callbacks2.LazyCancelLogMessage
import res.StringResIds
import app.dialog.AlertDialogFragment
import rx.LazyFactory
import app.belbeto.db.LockerLogLambda
import app.session.DeferredAction
import app.session.UserPrefs
import app.util.pairToJson
import app.util.serializePayload
import app.view.bridge.ActivityResultHandler
import app.callbacks2.MultiActionTask
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MixedLogMessages
import com.jalletia.one.view.activity.ShareTextFailureLog
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.utils.SecurityGuardManager
import kotlinx.coroutines.launch

/**
 * fragment may be null, in which case the activity hosts both launchers and the saved-login path
 * in handleLoginOptionClick is never taken; every helper callback reads this controller's fields,
 * so they must stay public.
 */
class BiometricLoginController(
    val fragment: BaseFragment?,
    val activity: BaseActivity,
    val sharedPreferences: SharedPreferences,
    val securityGuardManager: SecurityGuardManager,
    val onSuccess: () -> Unit,
    val onError: (String) -> Unit
) {
    /**
     * A shared sink for the events this controller and each of its helper callbacks send before
     * they act; helpers reach it as owner.eventSubject.
     */
    val eventSubject = LazyFactory.create(ShareTextFailureLog(2))
    val fragmentActivity: BaseActivity get() = activity
    val preferences: SharedPreferences get() = sharedPreferences

    // Registered on the fragment when one is given, otherwise on the activity
    val securityLauncher: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this, 1).onActivityResult(it) } ?:
        fragmentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this, 1).onActivityResult(it) }

    /**
     * The result goes to BookingDetailsAdapter when a fragment exists and to CircularsListFragment
     * otherwise; both read the same two extras and finish a keyguard login. Here the callback
     * object is built once, while securityLauncher builds a new ActivityResultHandler for each
     * result.
     */
    val keyguardLauncher: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookingDetailsAdapter(this)) ?:
        fragmentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CircularsListFragment(this))

    /**
     * The app-lock button: with a saved login type the stored credentials are unlocked once the
     * device info is ready (SecurityResultHandler); without one the user is offered to turn the
     * lock on for the typed credentials.
     */
    fun handleLoginOptionClick(
        loginType: LoginType?,
        appLockShown: Boolean,
        username: String?,
        password: String?,
        deviceInfo: LiveData<Resource<DeviceInfo>>
    ) {
        // A saved login type is unlocked only when the app lock is shown and a fragment exists. If
        // the fragment's view lifecycle owner is still null, nothing is observed, yet the method
        // still returns without reaching the enable-lock dialogs below.
        val host = fragment
        if (loginType != null && appLockShown && host != null) {
            host.viewLifecycleOwnerLiveData.value?.let { owner ->
                deviceInfo.observe(owner, Observer(SecurityResultHandler(host, 1)))
            }
            return
        }
        // Otherwise the device's current security type picks exactly one of the four dialogs. Each
        // dialog gets the typed username and password, which may be null.
        when (securityGuardManager.checkSecurityType()) {
            SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED -> promptBiometricLogin(username, password)
            SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED -> promptBiometricEnrollment(username, password)
            SecurityGuardManager.SecurityType.KEYGUARD_ENABLED -> promptKeyguardLogin(username, password)
            SecurityGuardManager.SecurityType.DEVICE_NOT_SECURE -> promptKeyguardSettings(username, password)
        }
    }

    /**
     * This dialog and promptKeyguardSettings share OpenSecuritySettingsDialogListener, so the two
     * cases that need device setup differ only in their texts.
     */
    fun promptBiometricEnrollment(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            title = fragmentActivity.getString(StringResIds.biometric_enroll_title),
            message = fragmentActivity.getString(StringResIds.biometric_enroll_message),
            positiveButtonText = fragmentActivity.getString(StringResIds.biometric_enroll_positive),
            negativeButtonText = fragmentActivity.getString(StringResIds.biometric_enroll_negative_use_app_password),
            clickListener = OpenSecuritySettingsDialogListener(this, username, password))
        // The tag is the host activity's simple class name plus the method name, so each of the
        // four dialogs has its own fragment tag.
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptBiometricEnrollment")
    }

    fun promptBiometricLogin(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            title = fragmentActivity.getString(StringResIds.biometric_enable_login_title),
            message = fragmentActivity.getString(StringResIds.biometric_enable_login_message),
            positiveButtonText = fragmentActivity.getString(StringResIds.biometric_enable_login_positive),
            negativeButtonText = fragmentActivity.getString(StringResIds.biometric_enable_login_negative),
            clickListener = ConfirmDialogListener(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptBiometricLogin")
    }

    /**
     * Unlike promptBiometricLogin, which uses ConfirmDialogListener, this dialog hands the
     * credentials to ConfirmEncryptionDialogListener.
     */
    fun promptKeyguardLogin(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            title = fragmentActivity.getString(StringResIds.keyguard_enable_login_title),
            message = fragmentActivity.getString(StringResIds.keyguard_enable_login_message),
            positiveButtonText = fragmentActivity.getString(StringResIds.keyguard_enable_login_positive),
            negativeButtonText = fragmentActivity.getString(StringResIds.keyguard_enable_login_negative),
            clickListener = ConfirmEncryptionDialogListener(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptKeyguardLogin")
    }

    fun promptKeyguardSettings(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            title = fragmentActivity.getString(StringResIds.keyguard_setup_login_title),
            message = fragmentActivity.getString(StringResIds.keyguard_setup_login_message),
            positiveButtonText = fragmentActivity.getString(StringResIds.keyguard_setup_login_positive),
            negativeButtonText = fragmentActivity.getString(StringResIds.keyguard_setup_login_negative),
            clickListener = OpenSecuritySettingsDialogListener(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptKeyguardSettings")
    }

    /**
     * Runs in the activity's lifecycleScope, so the work is cancelled if the activity is destroyed
     * first. A null username or password becomes an empty string before JSON encoding. The
     * ciphertext then goes to an ENCRYPTION prompt, whose result BiometricAuthResultHandler
     * receives along with the same ciphertext. This method writes nothing to preferences itself.
     */
    fun encryptInBackground(username: String?, password: String?) {
        fragmentActivity.lifecycleScope.launch {
            val jsonCredentials = Pair(username ?: "", password ?: "").pairToJson()
            val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
            eventSubject.send(MultiActionTask(encryptedData, 5))
            securityGuardManager.authenticate(
                encryptedData, true, SecurityGuardManager.PromptReason.ENCRYPTION,
                BiometricAuthResultHandler(this@BiometricLoginController, encryptedData))
        }
    }

    /**
     * Stores the credentials without any prompt, writing the login data before the APP_PASSWORD
     * login type. Unlike completeKeyguardLogin, it does not call onSuccess.
     */
    fun saveAppPassword(username: String?, password: String?) {
        val jsonCredentials = Pair(username ?: "", password ?: "").pairToJson()
        val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
        eventSubject.send(MixedLogMessages(encryptedData, 5))
        val jsonPayload = encryptedData.serializePayload()
        UserPrefs.setLoginData(sharedPreferences, jsonPayload)
        UserPrefs.setLoginType(sharedPreferences, LoginType.APP_PASSWORD)
    }

    /**
     * Follows the same storage steps as saveAppPassword but records KEYGUARD and then calls
     * onSuccess. Both keyguard launcher callbacks call it once the lock screen returns.
     */
    fun completeKeyguardLogin(username: String?, password: String?) {
        val jsonCredentials = Pair(username ?: "", password ?: "").pairToJson()
        val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
        eventSubject.send(ImageOrKeyguardLogLambda(encryptedData, 1))
        val jsonPayload = encryptedData.serializePayload()
        UserPrefs.setLoginData(sharedPreferences, jsonPayload)
        UserPrefs.setLoginType(sharedPreferences, LoginType.KEYGUARD)
        onSuccess()
    }

}
