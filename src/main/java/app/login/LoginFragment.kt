package app.login

import com.jalletia.one.view.activity.EventLogSupplier
import com.jalletia.one.view.fragment.community.market.chat.ChatLambdaDispatcher
import rx.LazyFactory
import rx.EventChannel
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.accountswitch.BiometricLoginController
import app.ble.ui.FragmentClickListener
import app.config.BuildConfigWrapper
import com.jalletia.one.JalletiaApp
import com.jalletia.one.R
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.utils.SecurityGuardManager
import app.security.crypto.CipherManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoginFragmentBinding
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.UserPrefs as RawPrefs
import app.view.bridge.addTextChangeListener
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Login screen hosted by LoginActivity; it wires the login form buttons, lifts the failed-login
 * lock after an hour, shows the app-lock button for the stored login type, and hands successful
 * logins to MainActivity through finishToMain.
 */
@AndroidEntryPoint
class LoginFragment : HiltAuthFragment() {

    private val logger = KotlinLogging.logger {}

    /**
     * Each view model is scoped to this fragment through viewModels(), so it lives as long as the
     * fragment, not the activity.
     */
    val authViewModel by viewModels<AuthViewModel>()
    val communityViewModel: CommunityViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    val trustedDeviceViewModel: TrustedDeviceViewModel by viewModels()
    val userProfileViewModel: UserProfileViewModel by viewModels()
    val mobileAccessViewModel by viewModels<MobileAccessViewModel>()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var cryptographyManager: CipherManager

    @Inject
    lateinit var buildConfigWrapper: BuildConfigWrapper

    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var securityGuardManager: SecurityGuardManager
    lateinit var loginHelper: BiometricLoginController

    /**
     * Null until onCreateView; the methods below use binding!!, so they must only run while the
     * view exists.
     */
    var binding: LoginFragmentBinding? = null
    val disposables: EventChannel = LazyFactory.create {}
    /**
     * Read-only alias of the injected preferences, exposed for helpers such as LoginErrorHandler
     * that take this fragment.
     */
    val preferences: SharedPreferences get() = sharedPreferences
    val authenticationDelegate: BiometricLoginController get() = loginHelper

    /**
     * Builds a new LoginErrorHandler for each call and runs it at once with the resource and the
     * credentials that produced it.
     */
    fun loginErrorHandler(resource: Resource<AuthenticationResponse>, username: String?, password: String?) =
        LoginErrorHandler(this, resource, username, password).run()
    private var showCloseButton = false
    /**
     * Read in onResume; while false, a stored BIOMETRICS or KEYGUARD login type starts device
     * registration again on every resume.
     */
    var resumeHandled = false
    /**
     * onResume's registration loop waits until this is non-null.
     */
    var userId: String? = null
    /** The push registration token, set when the fetchFcmToken callback delivers it. */
    var registrationToken: String? = null

    override fun onConfigureTitleBar() {
        getMainActivity()?.updateState()
    }

    override fun getMainActivity() = (activity as? LoginActivity)

    /**
     * Fires onUserLoggedIn in a coroutine without waiting for it, then replaces the login task
     * with MainActivity.
     */
    fun finishToMain() {
        logger.debug { "finishToMain" }
        lifecycleScope.launch {
            val application: Application? = getMainActivity()?.application
            (application as? JalletiaApp)?.onUserLoggedIn()
        }
        // Does nothing when the fragment is not attached to a LoginActivity.
        getMainActivity()?.let { login ->
            val intent =
                Intent(login.applicationContext, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity
                    // does not return to this screen.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            login.startActivity(intent)
            login.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the fragment was created without arguments.
        showCloseButton = arguments?.getBoolean("ARG_SHOW_CLOSE_BUTTON") ?: false
        getMainActivity()?.fetchFcmToken { registrationToken = it }
        // getMainActivity()!! throws if the host activity is not a LoginActivity.
        securityGuardManager =
            SecurityGuardManager(getMainActivity()!!, cryptographyManager, buildConfigWrapper)
        loginHelper =
            BiometricLoginController(
                this,
                getMainActivity()!!,
                sharedPreferences,
                securityGuardManager,
                // Once the chosen way of logging in is stored, the login goes on to the main screen.
                { ChatLambdaDispatcher(2, this)() },
                {})
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = LoginFragmentBinding.bind(
            inflater.inflate(
                R.layout.login_fragment, container, false
            )
        )
        // chamadas ao clicar no botão
        binding!!.apply {
            buttonClose.setOnClickListener { ChatLambdaDispatcher(2, this@LoginFragment)() }
            // Every tap starts a new device-info request and a new observer tied to the view
            // lifecycle; the result goes to FormSubmitHandler.
            buttonLogin.setOnClickListener {
                authViewModel.getDeviceInfo(getMainActivity()).observe(viewLifecycleOwner) { FormSubmitHandler(this@LoginFragment)(it) }
            }
            // The app-lock button is only shown or hidden by updateBiometricButton; a tap does
            // nothing here.
            buttonAppLock.setOnClickListener { }
            buttonForgotPassword.setOnClickListener(ShowDialogClickListener(this@LoginFragment))
            buttonSignup.setOnClickListener(FragmentClickListener(this@LoginFragment, 1))
            buttonGuest.setOnClickListener { EventLogSupplier(this@LoginFragment, 2)() }
        }
        return binding!!.root
    }

    override fun onResume() {
        logger.debug { "onResume" }
        getMainActivity()?.updateState()
        val now: Date = Date()
        // With no failed login stored, the time is 0, so the difference is the whole epoch time;
        // the != 0L check below keeps that case out.
        val diffInMs = now.time - RawPrefs.getFailedLoginTime(sharedPreferences)
        logger.debug { "login attempts: ${RawPrefs.getLoginAttempts(sharedPreferences)}" }
        logger.debug { "failed login time: ${RawPrefs.getFailedLoginTime(sharedPreferences)}" }
        logger.debug { "checking login lock" }
        logger.debug { "diffInMs: $diffInMs" }

        // the failed-login lock is lifted one hour after the last failed attempt
        if (RawPrefs.getLoginAttempts(sharedPreferences) > 0 && RawPrefs.getFailedLoginTime(sharedPreferences) != 0L && diffInMs >= 3600000L) {
            RawPrefs.setLoginAttempts(sharedPreferences, 0)
            RawPrefs.setFailedLoginTime(sharedPreferences, 0L)
        }
        // Runs after the lock check so both button states reflect the current preferences.
        updateBiometricButton()
        updateLoginEnabled()
        if (!resumeHandled) {
            val loginType = RawPrefs.getLoginType(sharedPreferences)
            when (loginType) {
                LoginType.BIOMETRICS,
                LoginType.KEYGUARD -> lifecycleScope.launch {
                    // Polls once a second; lifecycleScope cancels the loop when the fragment is
                    // destroyed.
                    while (userId == null) {
                        logger.debug { "waiting for user id" }
                        delay(1000)
                    }
                    registerCurrentUserDevice()
                }
                else -> logger.debug { "no device login configured" }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Honours the ARG_SHOW_CLOSE_BUTTON flag read in onCreate.
            buttonClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE
            // se o usuário fizer qualquer alteração no texto usaremos esse método para atualizar o estado do botao de login
            textInputEditUsername.addTextChangeListener {
                updateLoginEnabled()
            }
            textInputEditPassword.addTextChangeListener {
                updateLoginEnabled()
            }
        }
    }

    /**
     * Any stored login type other than BIOMETRICS or KEYGUARD, including none, hides the app-lock
     * button.
     */
    fun updateBiometricButton() {
        val loginType = RawPrefs.getLoginType(sharedPreferences)
        logger.debug { "loginType: $loginType" }
        binding!!.apply {
            when (loginType) {
                LoginType.BIOMETRICS -> {
                    buttonAppLock.visibility = View.VISIBLE
                    buttonAppLock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint, 0, 0, 0)
                }
                LoginType.KEYGUARD -> {
                    buttonAppLock.visibility = View.VISIBLE
                    buttonAppLock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_open, 0, 0, 0)
                }
                else -> {
                    buttonAppLock.visibility = View.GONE
                }
            }
        }
    }

    fun updateLoginEnabled() {
        // A null or whitespace-only field counts as empty, so "  " in either field keeps the login
        // button disabled.
        val user = binding!!.textInputEditUsername.text?.isNotBlank() ?: false
        val pass = binding!!.textInputEditPassword.text?.isNotBlank() ?: false
        binding!!.buttonLogin.isEnabled = user && pass
    }

    /**
     * Dispatchers.Main makes UI work from background callbacks safe to post; the block is dropped
     * if the lifecycle is already destroyed.
     */
    fun runOnMain(block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            return when {
                file.isDirectory -> (file.list()?.all { deleteRecursively(File(file, it)) } ?: true) && file.delete()
                file.isFile -> file.delete()
                else -> false
            }
        }
    }

    /**
     * Sends the credentials with the app id and device info; the response goes to
     * SecondaryLoginResourceHandler along with the same username and password.
     */
    fun loginWithCredentials(
        username: String,
        password: String,
        deviceInfo: DeviceInfo
    ) {
        val liveData = authViewModel.login2(
            username,
            password,
            buildConfigWrapper.appId,
            deviceInfo
        )
        // When the view is already gone, no observer is attached and the login result is not
        // delivered to this fragment.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner) {
                SecondaryLoginResourceHandler(this, username, password)(it)
            }
        }
    }

    /**
     * Requests authentication for the current userId, which may still be null, with the given
     * device id.
     */
    fun registerDevice(deviceId: String) {
        val liveData = trustedDeviceViewModel.requestAuthentication(
            userId,
            buildConfigWrapper.appId,
            deviceId
        )
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner) {

            }
        }
    }

    fun registerCurrentUserDevice() {
        // The stored username is sent as the device id, with an empty string when none is stored.
        val deviceId = authViewModel.repository.getUsername() ?: ""
        val appId = buildConfigWrapper.appId
        val liveData = trustedDeviceViewModel.requestAuthentication(
            userId,
            appId,
            deviceId
        )
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner) {

            }
        }
    }
}
