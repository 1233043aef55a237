package app.accountswitch

import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import activities.ImageOrKeyguardLogLambda
import app.callbacks2.LazyCancelLogMessage
import app.di.StringResIds
import app.dialog.AlertDialogFragment
import app.events.LazyFactory
import app.belbeto.db.LockerLogLambda
import app.session.DeferredAction
import app.session.UserPrefs
import app.util.pairToJson
import app.util.serializePayload
import app.view.bridge.ActivityResultHandler
import app.view.bridge.ActivityResultRelay
import app.callbacks2.MultiActionTask
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MixedLogMessages
import com.jalletia.one.view.activity.ShareTextFailureLog
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.utils.SecurityGuardManager
import kotlinx.coroutines.launch

/**
 * Sets up biometric, keyguard or app-password login. It stores encrypted credentials in
 * sharedPreferences together with the matching LoginType, and reports the outcome through
 * onSuccess or onError.
 */
class BiometricLoginController(
    fragment: BaseFragment?,
    val fragmentActivity: BaseActivity,
    val sharedPreferences: SharedPreferences,
    val securityGuardManager: SecurityGuardManager,
    val onSuccess: () -> Unit,
    val onError: (String) -> Unit
) {
    val eventSubject = LazyFactory.create(ShareTextFailureLog(2))

    // Registered on the fragment when one is given, otherwise on the activity
    val securityLauncher: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)) ?:
        fragmentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultRelay(this, 1))

    /**
     * Results arrive in BookingDetailsAdapter or CircularsListFragment. These decrypt the returned
     * extras and call completeKeyguardLogin.
     */
    val keyguardLauncher: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookingDetailsAdapter(this)) ?:
        fragmentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CircularsListFragment(this))

    fun promptBiometricEnrollment(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            titleResId = fragmentActivity.getString(StringResIds.biometric_enroll_title),
            messageResId = fragmentActivity.getString(StringResIds.biometric_enroll_message),
            positiveButtonResId = fragmentActivity.getString(StringResIds.biometric_enroll_positive),
            negativeButtonResId = fragmentActivity.getString(StringResIds.biometric_enroll_negative_use_app_password),
            callback = BookingInstanceAdapter(this, username, password))
        // The tag is the activity's simple class name plus the prompt, e.g.
        // "MainActivity.promptBiometricEnrollment", so each prompt has its own tag.
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptBiometricEnrollment")
    }

    fun promptBiometricLogin(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            titleResId = fragmentActivity.getString(StringResIds.biometric_enable_login_title),
            messageResId = fragmentActivity.getString(StringResIds.biometric_enable_login_message),
            positiveButtonResId = fragmentActivity.getString(StringResIds.biometric_enable_login_positive),
            negativeButtonResId = fragmentActivity.getString(StringResIds.biometric_enable_login_negative),
            callback = ApplyFilterAction(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptBiometricLogin")
    }

    fun promptKeyguardLogin(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            titleResId = fragmentActivity.getString(StringResIds.keyguard_enable_login_title),
            messageResId = fragmentActivity.getString(StringResIds.keyguard_enable_login_message),
            positiveButtonResId = fragmentActivity.getString(StringResIds.keyguard_enable_login_positive),
            negativeButtonResId = fragmentActivity.getString(StringResIds.keyguard_enable_login_negative),
            callback = PrefixedValueLogSupplier(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptKeyguardLogin")
    }

    fun promptKeyguardSettings(username: String?, password: String?) {
        val dialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
            titleResId = fragmentActivity.getString(StringResIds.keyguard_setup_login_title),
            messageResId = fragmentActivity.getString(StringResIds.keyguard_setup_login_message),
            positiveButtonResId = fragmentActivity.getString(StringResIds.keyguard_setup_login_positive),
            negativeButtonResId = fragmentActivity.getString(StringResIds.keyguard_setup_login_negative),
            callback = CategoryFilterState(this, username, password))
        dialog.show(fragmentActivity.supportFragmentManager, fragmentActivity::class.simpleName + ".promptKeyguardSettings")
    }

    /**
     * lifecycleScope dispatches on the main thread and cancels the coroutine when the activity is
     * destroyed. Authentication is requested only after encryption returns.
     */
    fun encryptInBackground(username: String?, password: String?) {
        fragmentActivity.lifecycleScope.launch {
            val jsonCredentials = pairToJson(Pair(username, password))
            val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
            eventSubject.send(MultiActionTask(encryptedData, 5))
            // Credentials are persisted later by BiometricAuthResultHandler, not here.
            securityGuardManager.authenticate(
                encryptedData, true, SecurityGuardManager.PromptReason.ENCRYPTION,
                BiometricAuthResultHandler(this@BiometricLoginController, encryptedData))
        }
    }

    /**
     * Stores credentials without any authentication prompt and never calls onSuccess, unlike
     * completeKeyguardLogin.
     */
    fun saveAppPassword(username: String?, password: String?) {
        val jsonCredentials = pairToJson(Pair(username, password))
        val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
        eventSubject.send(MixedLogMessages(encryptedData, 5))
        val jsonPayload = serializePayload(encryptedData)
        UserPrefs.setLoginData(sharedPreferences, jsonPayload)
        UserPrefs.setLoginType(sharedPreferences, LoginType.APP_PASSWORD)
    }

    /**
     * Called from the keyguard result callbacks after they confirm keyguard is enabled. Login data
     * is written first, then the type, then onSuccess.
     */
    fun completeKeyguardLogin(username: String?, password: String?) {
        val jsonCredentials = pairToJson(Pair(username, password))
        val encryptedData = securityGuardManager.encryptData(jsonCredentials, false)
        eventSubject.send(ImageOrKeyguardLogLambda(encryptedData, 1))
        val jsonPayload = serializePayload(encryptedData)
        UserPrefs.setLoginData(sharedPreferences, jsonPayload)
        UserPrefs.setLoginType(sharedPreferences, LoginType.KEYGUARD)
        onSuccess()
    }

}
