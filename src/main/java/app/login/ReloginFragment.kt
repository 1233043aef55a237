/*
 * Runs a re-login screen inside `LoginActivity`: password login, an app-lock button for biometric
 * or keyguard login, guest mode, and links to the forgot-password and reset-account screens.
 * `onCreate` reads the arguments, asks the host for a push token and builds the
 * `SecurityGuardManager` and `BiometricLoginController`. `onCreateView` binds the views and wires
 * the clicks. `onResume` shows the stored username, clears stale failure counters, refreshes the
 * app-lock button and, for a biometric or keyguard login type, waits for the token before the
 * trusted-device request. Login and trusted-device results are LiveData observed on the view
 * lifecycle owner. Shared preferences hold the login type, the guest flag and the failure
 * counters.
 */
package app.login

import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.common.model.Resource
import app.accountswitch.BiometricLoginController
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.binding.ReloginBinding
import app.view.bridge.addTextChangeListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.ChatSubjectLogSupplier
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.utils.SecurityGuardManager
import app.config.BuildConfigWrapper
import app.security.crypto.CipherManager
import dagger.hilt.android.AndroidEntryPoint
import app.session.UserPrefs
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.LazyFactory as AppLoggers
import res.R
import view.ViewFinder

/**
 * Fragment for handling user re-authentication (Login).
 * This fragment manages the login flow, including password login,
 * biometric/keyguard login and trusted device verification.
 */
@AndroidEntryPoint
class ReloginFragment : HiltAccountFragment() {

    /**
     * Store read and written through `UserPrefs` for the login type, guest flag, attempt count and
     * last failure time; also handed to the biometric controller.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var cryptographyManager: CipherManager

    @Inject
    lateinit var buildConfigWrapper: BuildConfigWrapper

    /**
     * Filled by the host's `fetchFcmToken` callback. The coroutine started in `onResume` polls it
     * until it is non-null, and `checkTrustedDevice` sends it.
     */
    var loginToken: String? = null

    val logger = AppLoggers.create {}
    /**
     * `disposables`, `preferences` and `authenticationDelegate` are getters that return the same
     * objects as `logger`, `sharedPreferences` and `loginFlowHelper`. `authenticationDelegate`
     * throws if read before `onCreate` sets the lateinit controller.
     */
    val disposables get() = logger
    val preferences: SharedPreferences get() = sharedPreferences
    val authenticationDelegate: BiometricLoginController get() = loginFlowHelper

    /**
     * Builds a new `ReloginErrorHandler` for each call and runs it at once with the failed
     * resource and the credentials that were used.
     */
    fun loginErrorHandler(resource: Resource<AuthenticationResponse>, username: String?, password: String?) =
        ReloginErrorHandler(this, resource, username, password).run()
    /**
     * Null until `onCreateView`. Every `binding!!` below assumes the view has been created, so
     * these methods must not run before it exists.
     */
    var binding: ReloginBinding? = null
    val authViewModel: AuthViewModel by viewModels()
    /**
     * The `Lazy` providers are public, so other code can reach the same fragment-scoped view model
     * instances that the private delegated properties below use.
     */
    val configViewModelProvider: Lazy<ConfigViewModel> = viewModels()
    val trustedDeviceViewModelProvider: Lazy<TrustedDeviceViewModel> = viewModels()
    val userProfileViewModelProvider: Lazy<UserProfileViewModel> = viewModels()
    private val configViewModel: ConfigViewModel by configViewModelProvider
    private val trustedDeviceViewModel: TrustedDeviceViewModel by trustedDeviceViewModelProvider
    private val userProfileViewModel: UserProfileViewModel by userProfileViewModelProvider

    /**
     * Both flags come from the fragment arguments in `onCreate`.
     */
    private var showCloseButton = false
    private var continueAsGuest: Boolean = false
    /**
     * Set to true only by a successful trusted-device response. While it stays false, each
     * `onResume` with a biometric or keyguard login type starts another check.
     */
    var loginTypeChecked = false
    /**
     * Both are created in `onCreate` and need the host to be a `LoginActivity`, because
     * `getMainActivity()!!` throws otherwise.
     */
    lateinit var securityGuardManager: SecurityGuardManager
    lateinit var loginFlowHelper: BiometricLoginController

    companion object {
        private const val ARG_SHOW_CLOSE_BUTTON = "ARG_SHOW_CLOSE_BUTTON"
        private const val ARG_CONTINUE_AS_GUEST = "ARG_CONTINUE_AS_GUEST"
        /**
         * Recursively deletes a file or directory and its contents.
         */
        fun deleteRecursively(fileOrDirectory: File): Boolean {
            // Deletes children before their directory. `all` stops at the first child that fails,
            // so later children are not tried and the directory is kept. For example, if `a` fails
            // in a directory holding `a` and `b`, the result is false and `b` remains. A null
            // `list()` counts as success, and a path that is neither a file nor a directory gives
            // false.
            fun deleteRec(file: File): Boolean {
                return when {
                    file.isDirectory -> {
                        val success = file.list()?.all { child -> deleteRec(File(file, child)) } ?: true
                        success && file.delete()
                    }

                    file.isFile -> {
                        file.delete()
                    }

                    else -> false
                }
            }

            return deleteRec(fileOrDirectory)
        }
    }

    /**
     * Safe cast, so this is null when the host is another activity. Callers use `?.` or `!!`.
     */
    override fun getMainActivity(): LoginActivity? {
        return activity as? LoginActivity
    }

    override fun onConfigureTitleBar() {
        getMainActivity()?.observeUiState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false.
        showCloseButton = arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON) ?: false
        continueAsGuest = arguments?.getBoolean(ARG_CONTINUE_AS_GUEST) ?: false

        getMainActivity()?.fetchFcmToken { token ->
            loginToken = token
        }

        // The controller receives the shared preferences, the guard manager, a success callback
        // and an empty second callback.
        securityGuardManager = SecurityGuardManager(getMainActivity()!!, cryptographyManager, buildConfigWrapper)
        loginFlowHelper = BiometricLoginController(
            this,
            getMainActivity()!!,
            sharedPreferences,
            securityGuardManager,
            // Once the chosen way of logging in is stored, the login goes on to the main screen.
            { ChatSubjectLogSupplier(this, 2).invoke() },
            {}
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with `attachToRoot` false; the fragment manager attaches the returned view.
        val view = inflater.inflate(R.layout.relogin_fragment, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun findRequired(id: Int): View = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each cast throws `ClassCastException` if the layout changes a view's type. Lookups whose
        // results are discarded serve only as presence and type checks, so a broken layout fails
        // here rather than later.
        val buttonAppLock = findRequired(R.id.buttonAppLock) as Button
        val buttonClose = findRequired(R.id.buttonClose) as MaterialButton
        val buttonGuest = findRequired(R.id.buttonGuest) as MaterialButton
        val buttonLogin = findRequired(R.id.buttonLogin) as Button
        findRequired(R.id.flowButtons) as Flow
        findRequired(R.id.flowContents) as Flow
        // The layout root must be a `NestedScrollView`.
        val root = view as NestedScrollView
        findRequired(R.id.imageViewLoginLogo) as ImageView
        findRequired(R.id.space0) as Space
        findRequired(R.id.space1) as Space
        findRequired(R.id.space2) as Space
        findRequired(R.id.space3) as Space
        findRequired(R.id.space4) as Space
        findRequired(R.id.space5) as Space
        findRequired(R.id.space6) as Space
        findRequired(R.id.spaceTop) as Space
        val textInputEditPassword = findRequired(R.id.textInputEditPassword) as TextInputEditText
        findRequired(R.id.textInputLayoutPassword) as TextInputLayout
        val textViewEmailLabel = findRequired(R.id.textViewEmailLabel) as TextView
        val textViewForgotPassword = findRequired(R.id.textViewForgotPassword) as TextView
        findRequired(R.id.textViewLogin) as TextView
        val textViewResetAccount = findRequired(R.id.textViewResetAccount) as TextView

        binding = ReloginBinding(
            root,
            buttonAppLock,
            buttonClose,
            buttonGuest,
            buttonLogin,
            textInputEditPassword,
            textViewEmailLabel,
            textViewForgotPassword,
            textViewResetAccount
        )

        buttonClose.setOnClickListener {
            // Closing leaves for the main screen without logging in.
            navigateToMain()
        }

        binding!!.buttonLogin.setOnClickListener {
            // Both fields are trimmed, so spaces typed at either end of the password are not sent.
            val username = binding!!.textViewEmailLabel.text.toString().trim()
            val password = binding!!.textInputEditPassword.text.toString().trim()
            login(username, password, DeviceInfo("", "", "", ""))
            updateLoginButtonEnabled()
        }

        binding!!.buttonAppLock.setOnClickListener {
            // Passes the stored login type and whether the app-lock button is shown (set by
            // `updateLoginTypeIcon`), along with the current field values and the view model's
            // device info.
            loginFlowHelper.handleLoginOptionClick(
                UserPrefs.getLoginType(sharedPreferences),
                binding!!.buttonAppLock.visibility == View.VISIBLE,
                binding!!.textViewEmailLabel.text.toString().trim(),
                binding!!.textInputEditPassword.text.toString().trim(),
                authViewModel.getDeviceInfo(getMainActivity())
            )
            updateLoginButtonEnabled()
        }

        binding!!.textViewForgotPassword.setOnClickListener {
            getMainActivity()?.openForgotPassword()
        }

        binding!!.textViewResetAccount.setOnClickListener {
            getMainActivity()?.openResetAccount()
        }

        binding!!.buttonGuest.setOnClickListener {
            // The guest flag is persisted before leaving, so it outlasts this screen.
            UserPrefs.setGuestMode(sharedPreferences, true)
            navigateToMain()
        }

        return binding!!.root
    }

    override fun onResume() {
        logger.debug { "onResume: continueAsGuest=$continueAsGuest" }
        // After a guest navigation the rest of `onResume` still runs against the finishing host.
        if (continueAsGuest) {
            UserPrefs.setGuestMode(sharedPreferences, true)
            navigateToMain()
        }
        getMainActivity()?.observeUiState()
        binding!!.textViewEmailLabel.text = authViewModel.repository.getUsername()

        // When no failure time is stored, this is the whole epoch time. The `!= 0L` check below
        // keeps that case from resetting anything.
        val elapsedTimeMillis = Date().time - UserPrefs.getFailedLoginTime(sharedPreferences)

        logger.debug { "showCloseButton=$showCloseButton" }
        logger.debug { "loginTypeChecked=$loginTypeChecked" }
        logger.debug { "Checking login attempts" }
        logger.debug { "Elapsed since failed login: $elapsedTimeMillis ms" }

        // Reset the failed login counter once an hour has passed since the last failure
        if (UserPrefs.getLoginAttempts(sharedPreferences) > 0 &&
            UserPrefs.getFailedLoginTime(sharedPreferences) != 0L &&
            elapsedTimeMillis >= 60 * 60 * 1000
        ) {
            // For example, with a failure stored at T, a resume at T + 3,600,000 ms clears the
            // counters, but one at T + 3,599,999 ms leaves them.
            UserPrefs.setLoginAttempts(sharedPreferences, 0)
            UserPrefs.setFailedLoginTime(sharedPreferences, 0L)
        }

        updateLoginTypeIcon()
        updateLoginButtonEnabled()

        if (!loginTypeChecked) {
            when (UserPrefs.getLoginType(sharedPreferences)) {
                LoginType.BIOMETRICS, LoginType.KEYGUARD -> {
                    // Tied to the fragment's lifecycle scope, not the view's, so it is cancelled
                    // only when the fragment is destroyed. It polls once per second, with no
                    // limit, until the token arrives.
                    lifecycleScope.launch {
                        // Wait until the token has been delivered before checking the device
                        while (loginToken == null) {
                            logger.debug { "Waiting for token" }
                            delay(1000)
                        }
                        checkTrustedDevice()
                    }
                }

                else -> {
                    logger.debug { "No device login type set" }
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is shown only when the caller asked for it through the arguments.
        binding!!.buttonClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        // Re-evaluates the login button on every password edit.
        binding!!.textInputEditPassword.addTextChangeListener {
            updateLoginButtonEnabled()
        }
    }

    fun updateLoginTypeIcon() {
        val loginType = UserPrefs.getLoginType(sharedPreferences)
        logger.debug { "Login Type updated to $loginType" }
        binding!!.buttonAppLock.apply {
            // Any login type other than biometrics or keyguard hides the button. That hidden state
            // is the visibility flag later passed to `handleLoginOptionClick`.
            when (loginType) {
                LoginType.BIOMETRICS -> {
                    visibility = View.VISIBLE
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint, 0, 0, 0)
                }

                LoginType.KEYGUARD -> {
                    visibility = View.VISIBLE
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_open, 0, 0, 0)
                }

                else -> visibility = View.GONE
            }
        }
    }

    fun updateLoginButtonEnabled() {
        val password = binding!!.textInputEditPassword.text
        // The check ignores whitespace, so a password of only spaces keeps the button disabled.
        val isEnabled = !password.isNullOrBlank()
        binding!!.buttonLogin.isEnabled = isEnabled
    }

    fun login(username: String, password: String, deviceInfo: DeviceInfo) {
        val result = authViewModel.login2(
            username,
            password,
            buildConfigWrapper.appId,
            deviceInfo
        )
        // Without a live view lifecycle owner, `login2` is still called but its result is never
        // observed.
        val owner = viewLifecycleOwnerLiveData.value
        if (owner != null) {
            result.observe(owner) { response ->
                // Counts failures, opens the trusted-device check on 452 and sets up the app lock
                // or goes on to the main screen on success.
                LoginResourceHandler(this, username, password)(response)
            }
        }
    }

    fun checkTrustedDevice() {
        val username = authViewModel.repository.getUsername()
        val result = trustedDeviceViewModel.requestAuthentication(
            loginToken,
            buildConfigWrapper.appId,
            username ?: ""
        )
        val owner = viewLifecycleOwnerLiveData.value
        if (owner != null) {
            result.observe(owner) { response ->
                when (response.status) {
                    // Non-success statuses leave the flag false, so the next resume launches the
                    // check again.
                    Status.SUCCESS -> loginTypeChecked = true
                    else -> {}
                }
            }
        }
    }

    fun navigateToMain() {
        // Both guest paths and the close button end here.
        logger.debug { "Navigating to main: continueAsGuest=$continueAsGuest" }
        logger.debug { "Leaving login" }
        // `MainActivity` starts as a new task (any guest `MainActivity` under the login screen
        // goes), so Back cannot return to it. Nothing happens without a `LoginActivity` host.
        getMainActivity()?.apply {
            startActivity(Intent(applicationContext, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

}
