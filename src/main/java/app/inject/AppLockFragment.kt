/*
 * Provides the screen that turns app lock on and off. onCreate builds the SecurityGuardManager and
 * registers two activity-result launchers. onCreateView inflates the layout and builds the binding
 * by hand. onViewCreated sets the labels from the device's security type, sets the switch from the
 * stored login type, and attaches AppLockClickListener. That listener then calls back into
 * enableAppLockEncryption and showErrorAndReset. The binding is non-null only between onCreateView
 * and onDestroyView.
 */
package app.inject

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.R
import app.callbacks.FingerprintEnrollResultCallback
import app.files.FileIndex
import app.session.UserPrefs
import app.security.crypto.CipherManager
import app.util.parsePayload
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.AdsPopupLog
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.StateMessageSupplier
import com.jalletia.one.view.fragment.community.market.chat.ChatLogMessageSupplier
import com.jalletia.one.view.utils.SecurityGuardManager
import com.jalletia.one.view.utils.SecurityGuardManager.SecurityType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.EventChannel
import rx.LazyFactory
import ui.binding.LoginDialogBinding

@AndroidEntryPoint
class AppLockFragment : ViewInjectedFragment() {

    /**
     * This is public so AppLockClickListener can reach the views, and it is nulled in
     * onDestroyView so views are not held after the view is destroyed.
     */
    var binding: LoginDialogBinding? = null
    
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fingerprintEnrollmentLauncher: ActivityResultLauncher<Intent>
    
    val eventBus: EventChannel = LazyFactory.create(
        CartDatabaseLogSupplier(0)
    )

    lateinit var keyguardSetupLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var cryptographyManager: CipherManager

    @Inject
    lateinit var buildConfigWrapper: FileIndex

    /**
     * Built in onCreate from the host MainActivity and the injected CipherManager and FileIndex.
     */
    lateinit var securityGuardManager: SecurityGuardManager
    val logger: EventChannel get() = eventBus
    val preferences: SharedPreferences get() = sharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // By onCreate the fragment is attached, but this throws if the host is not a MainActivity,
        // because getMainActivity then returns null.
        this.securityGuardManager = SecurityGuardManager(
            mainActivity!!,
            cryptographyManager,
            buildConfigWrapper
        )
        
        // AndroidX requires launchers to be registered before the fragment is started, which is
        // why both registrations happen in onCreate.
        fingerprintEnrollmentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FingerprintEnrollResultCallback(this)
        )

        keyguardSetupLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            KeyguardResultCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up by id, and a missing one fails fast with its resource
        // name in the message.
        val _inflatedId = R.layout.app_lock_fragment
        val _root = inflater.inflate(_inflatedId, container, false)
        // Throws ClassCastException if the layout's root is not a NestedScrollView.
        val _view = _root as NestedScrollView
        val _id = R.id.switchAppLock
        val switchAppLock = _root.findViewById<SwitchMaterial>(_id)
        if (switchAppLock == null) {
            val missingId = _root.resources.getResourceName(_id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        } else
        {
            val _id = R.id.textViewInfo
            val textViewInfo = _root.findViewById<TextView>(_id)
            if (textViewInfo == null) {
                val missingId = _root.resources.getResourceName(_id)
                throw NullPointerException("Missing required view with ID: " + missingId)
            } else
            {
                val _binding = LoginDialogBinding(_view,
                        switchAppLock, textViewInfo)
                this.binding = _binding
                return _root
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val securityType = securityGuardManager.checkSecurityType()
        eventBus.send(StateMessageSupplier(
            securityType,
            1
        ))

        // Both biometric types, enabled and not enrolled, get the biometric wording, while
        // KEYGUARD_ENABLED and DEVICE_NOT_SECURE get the keyguard wording.
        val pair = when (securityType) {
            SecurityType.BIOMETRIC_ENABLED,
            SecurityType.BIOMETRIC_NOT_ENROLLED -> Pair(
                R.string.enable_biometrics, R.string.enable_biometrics_info
            )
            else -> Pair(
                R.string.enable_keyguard, R.string.enable_keyguard_info
            )
        }

        val titleResId = pair.first
        val infoResId = pair.second

        val loginType = UserPrefs.getLoginType(sharedPreferences);
        eventBus.send(LoginStateAction(loginType, 0))
        binding!!.let { b ->
            b.switchAppLock.text = getString(titleResId)
            // The switch is checked only when the stored login type is BIOMETRICS or KEYGUARD.
            // Setting it in code does not fire the click listener, which is attached afterwards
            // anyway.
            b.switchAppLock.isChecked = loginType == LoginType.BIOMETRICS || loginType == LoginType.KEYGUARD

            b.textViewInfo.text = getString(infoResId)

            b.switchAppLock.setOnClickListener(AppLockClickListener(this))
        }

    }

    /**
     * Called when setting up the lock fails. The safe calls leave the switch alone once the view
     * is gone, and the snackbar is skipped without a MainActivity host.
     */
    fun showErrorAndReset(messageResId: Int) {
        binding?.switchAppLock?.isChecked = false
        mainActivity?.showSnackbar(messageResId, isError = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * This is the BIOMETRIC_ENABLED path: it authenticates against the stored login payload with
     * biometrics only, and the outcome goes to BiometricResultHandler.
     */
    fun enableAppLockEncryption() {
        val loginData = UserPrefs.getLoginData(sharedPreferences)
        val decryptedData = loginData?.parsePayload()
        eventBus.send(ChatLogMessageSupplier(
            decryptedData,
            1
        ))

        if (decryptedData != null) {
            securityGuardManager.authenticate(
                cipherTextWrapper = decryptedData,
                biometricOnly = true,
                promptReason = SecurityGuardManager.PromptReason.ENCRYPTION,
                biometricPromptResult = BiometricResultHandler(this, 0)
            )
        } else {
            showErrorAndReset(R.string.error_biometric_setup)
        }
    }
    /**
     * Configures the host activity's title bar, and does nothing when the fragment is not hosted
     * by a MainActivity.
     */
    override fun onConfigureTitleBar() {
        val mainActivity = mainActivity ?: return
        mainActivity.updateState()
        mainActivity.setSubtitle(mainActivity.resources.getText(R.string.app_lock))
        mainActivity.setDrawableAsync(ContextCompat.getDrawable(mainActivity, R.drawable.ic_topbar_system_chevron_left))
        mainActivity.setTextAsync(null)
        mainActivity.setBusy(true)
        mainActivity.observeListener(AdsPopupLog(mainActivity, 1))
        mainActivity.setRightDrawable(null)
        mainActivity.setRightText(null)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
