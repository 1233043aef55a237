/*
 * Decides where the app goes after launch. On each start it arms a five-second fallback that opens
 * the main screen for a logged-in user; when online it also checks the Play store for an in-app
 * update, and when offline it moves on after fetchFcmToken's callback unless a decryption prompt
 * is open. checkLoginStatus is the login path: it checks token expiry through the auth view model,
 * then refreshes the session, asks the security guard to decrypt stored login data, or sends the
 * user to login. Update state lives in shared preferences under the IAU_ keys, so startUpdateFlow,
 * onUpdateFailed and completeUpdateIfInstalled agree across calls.
 */
package com.jalletia.one.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.AppState
import app.R
import ui.binding.SplashBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.feature.hid.service.HidUpdateService
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.utils.SecurityGuardManager
import app.security.crypto.AppVersion
import app.security.crypto.CipherManager
import app.security.crypto.InAppUpdateListener
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.ConnectivityChecker
import app.session.UserPrefs
import app.session.logException
import app.session.logInfo
import widget.SnackbarUtils
import app.util.DispatcherProvider
import app.util.parsePayload
import io.github.oshai.kotlinlogging.KotlinLogging

class SplashActivity : SplashActivityBase() {

    companion object {
        // Plain int constants that the generated helper classes read.
        @JvmField val REQUEST_CODE_NONE = 0
        @JvmField val initMarker = 0

        /**
         * The snackbar is anchored to a view of splashBinding, so this must only run after
         * onCreate has inflated the binding; it stays for 3000 ms.
         */
        fun showSnackbar(activity: SplashActivity, @StringRes message: Int) =
            activity.run {
                SnackbarUtils.make(splashBinding.snackbarAnchor, message, null, 0, 0, 3000) {}
            }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var splashBinding: SplashBinding

    @Inject
    internal lateinit var cryptographyManager: CipherManager

    /**
     * Built by hand in onCreate because it needs this activity together with the injected
     * cryptographyManager.
     */
    internal lateinit var securityGuardManager: SecurityGuardManager

    @Inject
    internal lateinit var dispatchers: DispatcherProvider

    /**
     * Set to true just before the decryption prompt opens; onStart reads it to avoid leaving the
     * splash screen while that prompt is up.
     */
    @JvmField var decryptionPending = false
    internal val isDecryptionPending: Boolean get() = decryptionPending
    /**
     * The KotlinLogging logger that every log call in this class writes to.
     */
    internal val eventQueue = KotlinLogging.logger {}

    override val authViewModel: AuthViewModel by viewModels()
    private val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Created once per activity, registered in onCreate and unregistered in onDestroy.
     */
    private val installStateListener = InstallStateListener(this)

    /**
     * Parent job of the five-second fallback coroutine; replaced on each onStart and cancelled on
     * restart and in onDestroy.
     */
    private var timerJob: CompletableJob? = null

    /**
     * Guards navigateToMain so the timer, showNextScreen and the guest shortcut start MainActivity
     * at most once.
     */
    private var navigatedToMain = false

    fun checkLoginStatus(source: String) {
        eventQueue.debug { "checkLoginStatus: source = $source" }

        logInfo(eventQueue) { "checkLoginStatus: activity = $this" }

        val isGuestMode: Boolean = UserPrefs.isGuestMode(getSharedPrefs())

        if (isGuestMode) {
            // The flag is read with default true, so a guest goes straight to main only when it
            // has been stored as false and AppState reports an active session; otherwise the
            // normal token check runs.
            if (!(getSharedPrefs().getBoolean(
                    "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfSVNfRklSU1RfU1BMQVNI",
                    true,
                )) && AppState.isSessionActive
            ) {
                navigateToMain("checkLoginStatus#$source")
                return
            }
        }

        // The callback launches in lifecycleScope, so its work is cancelled together with the
        // activity.
        authViewModel.isRefreshTokenExpired().observe(this) { resource ->
            lifecycleScope.launch {
                splashBinding.progressBar.visibility = View.GONE

                // Exempt sessions skip the expiry test entirely and go on to read the stored login
                // data.
                if (!authViewModel.session.isTokenCheckExempt()) {
                    val officeCentreId: Long = authViewModel.session.getOfficeCentreId()
                    // An office centre ID of -1 sends the user to login even with a valid token;
                    // data must be exactly true to count as expired, so null or false passes.
                    if (officeCentreId == -1L || resource.data == true) {
                        val customKeys: Map<String, String> = LinkedHashMap<String, String>().toMap()
                        Firebase.crashlytics.setCustomKeys {
                            customKeys.forEach { (name, value) -> key(name, value) }
                        }
                        Firebase.crashlytics.log("[W] Refresh token has expired or office centre ID is -1.")
                        eventQueue.info { "Refresh token has expired or office centre ID is -1." }
                        // Stops the HID service and refreshes the API hosts before leaving, the
                        // same cleanup navigateToLogin runs for a 401.
                        HidUpdateService.ServiceStarter.stop(applicationContext)
                        authViewModel.fetchApiHosts()
                        navigateToLogin(resource.errorCode)
                        return@launch
                    }
                }

                logInfo(eventQueue) { "Token check passed: activity = ${this@SplashActivity}" }
                val loginType: LoginType? = UserPrefs.getLoginType(getSharedPrefs())
                logInfo(eventQueue) { "loginType = $loginType" }
                val isLoggedIn: Boolean = UserPrefs.isLoggedIn(getSharedPrefs())
                logInfo(eventQueue) { "isLoggedIn = $isLoggedIn" }
                val rawLoginData: String? = UserPrefs.getLoginData(getSharedPrefs())
                val cipherText = rawLoginData?.parsePayload()
                logInfo(eventQueue) { "Login data read: activity = ${this@SplashActivity}" }
                logInfo(eventQueue) { "cipherText = $cipherText" }

                // Both the parsed ciphertext and a login type are required; if either is missing
                // the user goes to login with no error code.
                if (cipherText != null && loginType != null) {
                    // A logged-in user only needs a token refresh; otherwise the stored data is
                    // decrypted behind a prompt, biometric only when the login type is BIOMETRICS.
                    if (UserPrefs.isLoggedIn(getSharedPrefs())) {
                        refreshAuthState()
                    } else {
                        decryptionPending = true
                        securityGuardManager.authenticate(
                            cipherText,
                            loginType == LoginType.BIOMETRICS,
                            SecurityGuardManager.PromptReason.DECRYPTION,
                            SecurityPromptHandler(this@SplashActivity),
                        )
                    }
                } else {
                    navigateToLogin(null)
                }
            }
        }
    }

    /**
     * Reads the launch intent's extras and caches the notification id only for ALERT pushes. The
     * id arrives as a string and is parsed with toLongOrNull, so a missing or non-numeric id is
     * stored as null under the key.
     */
    fun handleIntent(intent: Intent) {
        val action: String? = intent.action
        eventQueue.debug { "action = $action" }

        val data = intent.data
        eventQueue.debug { "data = $data" }

        val extras: Bundle? = intent.extras
        eventQueue.debug { "extras = $extras" }

        val pushMessageType: String? = intent.extras?.getString("pushMessageType")
        eventQueue.debug { "pushMessageType = $pushMessageType" }

        val pushMessageTaxNotificationId: Long? = intent.extras?.getString("id")?.toLongOrNull()
        eventQueue.debug { "id = $pushMessageTaxNotificationId" }

        if (pushMessageType == "ALERT") {
            inMemoryCacheViewModel.put("global#KEY_NOTIFICATION_ID", pushMessageTaxNotificationId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventQueue.debug { "onCreate: $this" }
        // The launch intent is handled before any UI is built, and onNewIntent repeats this for
        // later intents.
        intent?.let { intent ->
            handleIntent(intent)
        }

        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        appUpdateManager.registerListener(installStateListener)

        securityGuardManager = SecurityGuardManager(
            this,
            cryptographyManager,
            buildConfigWrapper,
        )

        // Resets three flags to false on every creation; each edit is written with apply, so the
        // write finishes asynchronously.
        getSharedPrefs().edit().apply {
            putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTU9CSUxFX0FDQ0VTU19QUk9NUFRfU0hPV04", false)
            apply()
        }

        getSharedPrefs().edit().apply {
            putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9DQVRJT05fT05fTVNHX1NIT1dO", false)
            apply()
        }

        getSharedPrefs().edit().apply {
            putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQ09OTkVDVElPTl9FUlJPUl9ESUFMT0dfU0hPV04", false)
            apply()
        }

        // Inflated last; nothing earlier in onCreate may touch splashBinding.
        splashBinding = SplashBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)
    }

    override fun onDestroy() {
        // Cancelling the timer stops its delayed navigateToMain from firing after the activity is
        // gone.
        timerJob?.cancel(CancellationException("Splash screen destroyed."))
        logInfo(eventQueue) { "onDestroy" }
        appUpdateManager.unregisterListener(installStateListener)
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        eventQueue.debug { "onNewIntent: intent = $intent" }
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        logInfo(eventQueue) { "onResume: $this" }
        // One-shot request: go to the next screen and skip the update check; the key is removed
        // with commit so a later onResume does not repeat it.
        if (getSharedPrefs().getBoolean("KEY_SHOW_NEXT_SCREEN_ON_RESUME", false)) {
            showNextScreen(null)
            getSharedPrefs().edit().apply {
                remove("KEY_SHOW_NEXT_SCREEN_ON_RESUME")
                commit()
            }
            return
        }

        // Without a network the update check is skipped; onStart has already chosen the offline
        // path.
        if (!ConnectivityChecker.isConnected(this)) {
            eventQueue.info { "No network connection, skipping in-app update check." }
            return
        }

        // Check for available in-app update
        appUpdateManager.appUpdateInfo.addOnCompleteListener(UpdateCheckListener(this))
    }

    override fun onStart() {
        super.onStart()
        logInfo(eventQueue) { "onStart: $this" }
        // Cancels the previous timer first so a restart never leaves two fallbacks running.
        timerJob?.cancel(CancellationException("Splash screen restarted."))
        // A fresh SupervisorJob joined with the io dispatcher; cancelling it also cancels the
        // pending delay.
        val job = SupervisorJob()
        job.invokeOnCompletion { cause ->
            eventQueue.debug { "timerJob completed: cause = $cause, activity = ${this@SplashActivity}" }
        }
        timerJob = job
        // Falls back to the main screen after 5 s if the user is already logged in
        lifecycleScope.launch(dispatchers.io + job) {
            eventQueue.debug { "timerJob started" }
            // For example, if onStart runs and the user is marked logged in five seconds later,
            // the main screen opens even if no other path has navigated yet.
            delay(5000L)
            val isLoggedIn = UserPrefs.isLoggedIn(getSharedPrefs())
            eventQueue.debug { "timerJob: isLoggedIn = $isLoggedIn" }
            // The decision uses a fresh read of the preference; the value above is only logged.
            if (UserPrefs.isLoggedIn(getSharedPrefs())) {
                withContext(dispatchers.main) {
                    navigateToMain("onStart#timerJob")
                }
            }
        }

        // Online path: InAppUpdateListener compares the store's info with AppVersion(1, 1, 8) and
        // reports to the result handler; the return keeps the offline branch below from running.
        if (ConnectivityChecker.isConnected(this)) {
            val currentVersion = AppVersion(1, 1, 8)
            Log.d("InAppUpdateHelper", "asVersionInfo: version = 1001008 ($currentVersion)")
            Log.d("InAppUpdateHelper", "checkUpdateAvailability: currentVersion = $currentVersion")
            appUpdateManager.appUpdateInfo.addOnCompleteListener(
                InAppUpdateListener(currentVersion, AppUpdateResultHandler(this)),
            )
            return
        }
        if (!decryptionPending) {
            fetchFcmToken { showNextScreen(null) }
        }
    }

    /**
     * Finishes this activity whenever asked and always reports no match.
     */
    override fun matchesFragment(c2: Class<out Fragment>?): Boolean {
        finish()
        return false
    }

    /**
     * Clears the task, so the splash screen and any activities below it are removed once
     * MainActivity starts.
     */
    fun navigateToMain(source: String) {
        if (navigatedToMain) {
            return
        }
        eventQueue.debug { "navigateToMain: source = $source" }
        navigatedToMain = true
        Intent(applicationContext, MainActivity::class.java).run {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
        finish()
    }

    /**
     * The refresh result's error code is passed on, but showNextScreen chooses the screen from the
     * logged-in preference, not from the result.
     */
    fun refreshAuthState() {
        authViewModel.refreshToken().observe(this) { resource ->
            logInfo(eventQueue) { "refreshToken: resource = $resource" }
            showNextScreen(resource.errorCode)
        }
    }

    /**
     * Always marks the user logged out first; a 401 also stops the HID service and refreshes the
     * API hosts, while null or any other code skips that.
     */
    fun navigateToLogin(errorCode: Int?) {
        logInfo(eventQueue) { "navigateToLogin: errorCode = $errorCode" }
        UserPrefs.setLoggedIn(getSharedPrefs(), false)
        if (errorCode != null && errorCode == 401) {
            HidUpdateService.ServiceStarter.stop(applicationContext)
            authViewModel.fetchApiHosts()
        }

        Intent(applicationContext, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(this)
        }
        finish()
    }

    /**
     * Routes by the stored logged-in flag alone; errorCode is used only on the login branch.
     */
    fun showNextScreen(errorCode: Int?) {
        val isLoggedIn = UserPrefs.isLoggedIn(getSharedPrefs())
        logInfo(eventQueue) { "showNextScreen: isLoggedIn = $isLoggedIn" }
        if (isLoggedIn) {
            logInfo(eventQueue) { "showNextScreen: navigating to main" }
            navigateToMain("showNextScreen")
            return
        }
        logInfo(eventQueue) { "showNextScreen: navigating to login" }
        navigateToLogin(errorCode)
    }

    /**
     * Stores the update type and starts the in-app update flow.
     *
     * @param appUpdateInfo The [AppUpdateInfo] object received from a successful update check.
     * @param updateType The desired update type, either [AppUpdateType.IMMEDIATE] or [AppUpdateType.FLEXIBLE].
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType updateType: Int) {
        logInfo(eventQueue) { "startUpdateFlow: updateType = $updateType" }
        // Store the type globally before the update flow starts
        getSharedPrefs().edit().apply {
            // Written with commit, so completeUpdateIfInstalled can read the type synchronously
            // later.
            putInt("IAU_UT", updateType)
            commit()
        }
        // Wrap the update flow call in a try-catch block for robustness
        try {
            // The outcome is handled by SplashUpdateListener; only exceptions thrown while
            // starting the flow reach the catch below.
            appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                this,
                AppUpdateOptions.defaultOptions(updateType),
            ).addOnCompleteListener(SplashUpdateListener(this))
        } catch (e: Exception) {
            logException(eventQueue, e) { "Failed to start the in-app update flow." }
            onUpdateFailed()
        }
    }

    /**
     * Clears the pending update flags, shows the normal progress bar again
     * and tells the user that the update failed.
     */
    fun onUpdateFailed() {
        // Clears the two pending flags but keeps IAU_UT, which completeUpdateIfInstalled still
        // reads.
        getSharedPrefs().edit().apply {
            remove("IAU_FUCD")
            remove("IAU_IUC")
            commit()
        }
        splashBinding.progressBar.visibility = View.VISIBLE

        // Hide the update group to prevent further user interaction
        splashBinding.groupAppUpdate.visibility = View.GONE
        showSnackbar(this, R.string.in_app_update_failed)
    }

    /**
     * Runs only for flexible updates; a missing IAU_UT defaults to FLEXIBLE, while a stored
     * IMMEDIATE does nothing. The bar is filled to 1 of 1 showing 100, then after 750 ms the
     * normal progress bar returns and all three IAU_ keys are cleared, and after another 750 ms
     * the install starts, about 1.5 s in total.
     */
    fun completeUpdateIfInstalled() {
        // Check if the completion event needs to run
        if (getSharedPrefs().getInt("IAU_UT", AppUpdateType.FLEXIBLE) == AppUpdateType.FLEXIBLE) {
            lifecycleScope.launch {
                splashBinding.progressBarAppUpdate.progress = 1
                splashBinding.progressBarAppUpdate.max = 1
                splashBinding.textViewDownload.text = getString(R.string.in_app_update_download, 100)
                delay(750L)
                splashBinding.progressBar.visibility = View.VISIBLE
                splashBinding.groupAppUpdate.visibility = View.GONE

                getSharedPrefs().edit().apply {
                    remove("IAU_UT")
                    remove("IAU_FUCD")
                    remove("IAU_IUC")
                    commit()
                }

                delay(750L)
                // Tells Play Core to install the downloaded flexible update, which restarts the
                // app.
                appUpdateManager.completeUpdate()
            }
        }
    }
}
