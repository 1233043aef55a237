/*
 * Drives the access screen that shows the user's QR pass, mobile key state and shortcuts, composed
 * from the Compose state fields that the fragment's methods write. Lifecycle calls feed it:
 * onCreate picks the header style, posts a deferred init task and builds the account switcher;
 * onResume raises screen brightness and stamps lastSyncTime, which makes Content rebuild the
 * shortcut list; onPause restores brightness and cancels the pass sync. Config, key, profile and
 * QR results arrive as LiveData observed against the view lifecycle and are handled by small
 * callback classes that call back into these methods. Guest mode skips most refresh work, and
 * shopper accounts get a header without the pass.
 */
package app.cyneza.ui2

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.ble.ui.TutorialDialog
import app.ble.ui.TutorialInfo
import app.callbacks2.DispatchCallback
import app.callbacks2.ResourceStateHandler2
import app.config.BuildConfigWrapper
import app.core.R
import app.dialog.AlertDialogFragment
import app.hilt.OfficeSelectionFragment
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.inject.FragmentStateObserver
import app.inject.MultiActionCallback
import listeners.ItemClickListener
import app.qr.FetchQrCodeTask
import app.qr.RequestQrCodeTask
import app.session.UserPrefs
import app.settings.FragmentLambda
import app.tasks.DeferredInitTask
import app.theme2.AppTheme
import app.util.CoroutineLauncher
import app.util.DispatcherProvider
import app.util.NetworkMonitor
import profile.ui.AccessScreenContent
import profile.ui.AccessScreenHeader
import profile.ui.AccessScreenHeaderWithNotification
import profile.ui.QrCodeScreen
import profile.ui.ShortcutUiState
import com.jalletia.mobileaccess.DismissButtonConfig
import com.jalletia.mobileaccess.MobileAccessActivationFragment
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.feature.hid.service.HidUpdateService
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay
import com.jalletia.one.view.fragment.community.market.chat.ChatListCallback
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.viewxt.registerBarcodeScanner
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.plus

import java.util.Date
import kotlin.math.max
import kotlin.math.roundToInt
import io.github.oshai.kotlinlogging.KLogger
import rx.EventChannel
import rx.LazyFactory
import com.jalletia.common.model.Status
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.appcompat.content.res.AppCompatResources
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Besides hosting the screen, the fragment receives mobile pass activation results, mobile key
 * transaction progress, office selection and account list clicks, and routes each one into a key,
 * profile or account refresh.
 */
class MobileAccessFragment : BaseMobileAccessFragment(),
    MobileAccessActivationFragment.MobileAccessActivationCallback,
    OrigoMobileKeysProgressCallback,
    OfficeSelectionFragment.OfficeSelectionListener,
    ItemClickListener<AccountInfo> {

    val logger: KLogger = KotlinLogging.logger { }

    override fun getScreenName(): String = "access_page_view"

    /**
     * Each view model holder is scoped to this fragment, because ownerProducer returns this, and
     * is created on the first read of value. The getters further down read these holders.
     */
    val authViewModelHolder: Lazy<AuthViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = null,
        extrasProducer = null
    )

    val configViewModelHolder: Lazy<ConfigViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = null,
        extrasProducer = null
    )

    val userProfileViewModelHolder: Lazy<UserProfileViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = null,
        extrasProducer = null
    )

    val mobileAccessViewModelHolder: Lazy<MobileAccessViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = null,
        extrasProducer = null
    )

    val qrViewModelHolder: Lazy<QRViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = null,
        extrasProducer = null
    )

    /**
     * Stays at -1 until loadPermissions sets it to RETRY_DELAY_MS just before it starts the pass
     * sync.
     */
    var retryDelay: Long = -1L

    /**
     * Registered as a field initializer so the registration happens before the fragment reaches
     * STARTED, which the Activity Result API requires.
     */
    val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerBarcodeScanner(
        DispatchCallback(this, 2)
    )

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var buildConfigWrapper: BuildConfigWrapper

    /**
     * onAccountError sends its switch-back warning here.
     */
    val eventChannel: EventChannel = LazyFactory.create {}

    /**
     * Job of the running pass sync flow. Null means no sync is running, which is the condition
     * loadPermissions checks before it starts one.
     */
    var pollingJob: CompletableJob? = null
    var timerJob: CompletableJob? = null
    var accountSelectionDialog: Any? = null
    var retryJob: CompletableJob? = null
    /**
     * Set to true by Content once it starts fetching the account list, and logged by
     * observeTenantState.
     */
    var accessEnabled: Boolean = false
    /**
     * Guards requestQrCode against overlapping requests.
     */
    var qrRequestInProgress: Boolean = false
    /**
     * Only ever set to true in this class, so fetchQrCode does its work at most once per fragment
     * instance.
     */
    var qrRequested: Boolean = false
    /**
     * Window brightness captured in onResume before it is raised, and written back in onPause.
     */
    var savedBrightness: Float = 0.0f
    var alertDialog: AlertDialogFragment? = null
    /**
     * Chosen once in onCreate from the build config and passed to every header variant.
     */
    lateinit var headerDisplay: AccessScreenHeaderDisplay
    /**
     * Makes sure onCreate posts the deferred init task only once per instance.
     */
    var initialized: Int = 0

    /**
     * Compose state read by Content. Writing any of these fields recomposes the screen.
     */
    val unreadBadge: MutableState<Boolean> = mutableStateOf(value = false)
    val buildingName: MutableState<String> = mutableStateOf(value = "")
    val companyName: MutableState<String> = mutableStateOf(value = "")
    val fullName: MutableState<String> = mutableStateOf(value = "")
    val hasPendingDeliveries: MutableState<Boolean?> = mutableStateOf(value = null)
    val shortcuts: MutableState<List<ShortcutUiState.Info>> = mutableStateOf(value = emptyList())
    val qrBitmap: MutableState<Bitmap?> = mutableStateOf(value = null)
    val statusText: MutableState<String> = mutableStateOf(value = "")
    val loadingState: MutableState<Boolean> = mutableStateOf(value = false)
    /**
     * Starts true. Each refresh turns it false 4 seconds later, and shopperReady in Content
     * follows it.
     */
    val loadingVisible: MutableState<Boolean> = mutableStateOf(value = true)
    // Whether mobile keys are present: null until known, false while a mobile pass awaits activation.
    val keysPresent: MutableState<Boolean?> = mutableStateOf(value = null)

    /**
     * Content keys its shortcut effect on this value. The initial 0 means "not yet synced", and
     * that effect skips it.
     */
    val lastSyncTime: MutableLongState = mutableLongStateOf(value = 0L)

    /** The office centre chosen last (SelectionCallback kind 0 sets it before reload()). */
    val centreIdState: MutableLongState = mutableLongStateOf(value = 0L)

    /**
     * Built in onCreate. Handlers that touch it before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var accountSwitcher: AccountSwitcherDelegate
    /**
     * Drawables keyed by their own resource id so the shortcut builder in Content can look them
     * up. A value may be null if getDrawable finds nothing.
     */
    lateinit var shotcutIcons: Map<Int, Drawable?>

    companion object
    {
        // Used as the delay before refreshPrimary in onResume and before the pass sync starts in
        // loadPermissions, and stored in retryDelay.
        private const val RETRY_DELAY_MS = 500L
    }

    /** The account switch that FragmentTargetCallback launches with the tenant code it was given. */
    class SwitchAccountCoroutine(
        private val fragment: MobileAccessFragment,
        private val tenantCode: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Runs the top-level SwitchAccountCoroutine with the same fragment and tenant code. The
         * continuation argument plays no part.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
            app.cyneza.ui2.SwitchAccountCoroutine(fragment, tenantCode).run()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val ctx = requireContext()
        // Resolved once per onCreate so that Content's recomposition reuses the same Drawable
        // objects.
        shotcutIcons = mapOf(
            R.drawable.sc_meetings to AppCompatResources.getDrawable(ctx, R.drawable.sc_meetings),
            R.drawable.sc_namecard to AppCompatResources.getDrawable(ctx, R.drawable.sc_namecard),
            R.drawable.face_id to AppCompatResources.getDrawable(ctx, R.drawable.face_id)
        )

        // The order sets precedence: when the build config allows both, the building name wins
        // over the company logo.
        headerDisplay = when {
            buildConfigWrapper.showsBuildingName() -> AccessScreenHeaderDisplay.BUILDING_NAME
            buildConfigWrapper.showsCompanyLogo() -> AccessScreenHeaderDisplay.COMPANY_LOGO
            else -> AccessScreenHeaderDisplay.NONE
        }

        if (initialized == 0) {
            logger.debug { "Initializing access screen" }
            // Posting to the current looper defers the task until after onCreate returns. myLooper
            // is non-null here because onCreate runs on the main thread.
            Handler(Looper.myLooper()!!).post(DeferredInitTask(this, 1))
            initialized = 1
        }

        // onBusy, onIdle and onAccountError are handed over as callbacks, so the switcher reports
        // progress and failure back into this fragment.
        accountSwitcher = AccountSwitcherDelegate(
            this,
            getAuthViewModel(),
            getConfigViewModel(),
            getUserProfileViewModel(),
            ::onBusy,
            ::onIdle,
            ::onAccountError,
            FragmentStateObserver(this, 1)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Block screenshots while the access pass is on screen
        if (!UserPrefs.isGuestMode(sharedPreferences)) {
            getMainActivity()?.window?.setFlags(FLAG_SECURE, FLAG_SECURE)
        }
        // The ComposeView fills its parent, and the whole screen is drawn by Content inside
        // AppTheme.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disposes the composition together with the view tree's lifecycle rather than on
            // window detach, so the state fields survive view reattachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null, false) {
                    this@MobileAccessFragment.Content()
                }
            }
        }
    }

    override fun getMainActivity(): MainActivity? =
        activity as? MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        HidUpdateService.handleNotification(requireContext())
    }

    /**
     * The account switcher calls these two around each account operation. onIdle receives the
     * resulting Status.
     */
    fun onBusy() = OnBusyHandler(this).invoke()

    fun onIdle(status: Status) = OnIdleHandler(this).invoke(status)

    /**
     * The account id is not used. Any failed switch-back produces one warning and then ends the
     * busy state with Status.ERROR.
     */
    fun onAccountError(accountId: Long) {
        eventChannel.warn(SwitchBackFailedMessage())
        onIdle(Status.ERROR)
    }

    /**
     * Click handlers for the composed headers and content. Each one builds a small reference
     * object around this fragment and invokes it once, so their behavior lives in those classes.
     */
    fun onGuestAccountClick() = ShowVisitorSheetReference(this).invoke()

    fun onGuestLoginClick() = ShowQrSheetReference(this).invoke()

    fun onShopperNotificationClick() = OpenPassSheetReference(this).invoke()

    fun onShopperAccountClick() = DisableRefreshReference(this).invoke()

    fun onShopperVerifyClick() = EnableRefreshTwoReference(this).invoke()

    fun onTenantNotificationClick() = OpenCardSheetReference(this).invoke()

    fun onTenantAccountClick() = EnableRefreshReference(this).invoke()

    fun onTenantMobilePassActivateClick() = MobileAccessDialogReference(this).invoke()

    /**
     * Shortcut clicks arrive as Any. Only ShortcutUiState values are forwarded to navigation, and
     * any other type is ignored.
     */
    fun onTenantShortcutInfoClick(shortcut: Any) {
        if (shortcut is ShortcutUiState) NavigationEventReference(this).invoke(shortcut)
    }

    fun onTenantRefreshClick() = ResumeReference(this).invoke()

    fun onTenantInfoClick() = ShowPassDialogReference(this).invoke()

    /** Clears the shown QR pass and its validity text, as after a failed refresh. */
    fun resetQrView() {
        qrBitmap.value = null
        statusText.value = ""
    }

    /**
     * One-shot load of QR codes, used alongside requestQrCode, which has its own in-progress guard
     * and an offline fallback.
     */
    fun fetchQrCode()
    {
        if (qrRequested) {
            logger.debug { "QR code already requested" }
            return
        }

        qrRequested = true

        if (!hasQrPass()) {
            logger.debug { "No QR pass assigned, skipping QR code fetch" }
            return
        }

        // The fetch runs on the QR view model's scope on its IO dispatcher and posts its outcome
        // into result. The view model's scope, not the fragment's, owns the work.
        val qrViewModel = qrViewModelHolder.value
        val result = MutableLiveData<Any?>()
        qrViewModel.viewModelScope.launch(
            qrViewModel.dispatchers.io,
            block = FetchQrCodeTask(result, qrViewModel, null)
        )

        // Observed only if a view exists. Without one the result LiveData is never read, and the
        // fetched outcome is dropped.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner, Observer(QrCodeResultHandler(this, 2)))
        }
    }

    /**
     * Offline path for QR codes: it shows what is already stored instead of asking the server.
     */
    fun observeQrState()
    {
        logger.debug { "Observing stored QR codes" }
        val liveData = qrViewModelHolder.value.loadQrCode()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(ResourceStatusHandler(this)))
        }
    }

    override fun onDestroyView()
    {
        // Cleared in every mode, including guest mode, where onCreateView never set the flag.
        getMainActivity()?.window?.clearFlags(FLAG_SECURE)
        super.onDestroyView()
    }

    /**
     * Entry point for a full access refresh. Guests skip it entirely. Permissions are reloaded
     * first, then the refresh stops when offline, takes the local path when immediate is true, and
     * otherwise fetches config from the server.
     */
    fun refreshAccessState(immediate: Boolean)
    {
        if (UserPrefs.isGuestMode(sharedPreferences)) {
            logger.debug { "Guest mode, skipping access refresh" }
            return
        }

        loadPermissions()

        // Offline: nothing is fetched, and the loading indicator is only hidden after 4 seconds so
        // it does not stay up forever.
        if (!NetworkMonitor.hasInternetConnection(requireContext())) {
            if (isLoadingVisible()) {
                lifecycleScope.launch {
                    delay(4000L)
                    loadingVisible.value = false
                }
            }
            return
        }

        // The immediate path, used by onInitialize, refreshes from local state without waiting for
        // a config fetch.
        if (immediate) {
            showLoadingWithDelay()
            return
        }

        // ConfigRefreshObserver kind 1 handles this fetch. refreshTenantAccess uses kind 2 for the
        // same call.
        val liveData = getConfigViewModel().fetchConfig()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(ConfigRefreshObserver(this, 1)))
        }
    }

    /**
     * Shows the activity's loading state (argument 3) before the account list is fetched.
     * AccountSelectionHandler carries shouldVerify on to the result.
     */
    fun openAccountSwitcher(shouldVerify: Boolean)
    {
        getMainActivity()?.showLoading(3)
        accountSwitcher.fetchAccountList(AccountSelectionHandler(this, shouldVerify))
    }

    /**
     * Loads the account list and lets AccountResourceHandler act on it with the verify flag and
     * the preselected id, which may be null.
     */
    fun observeAccountSelection(shouldVerify: Boolean, selectedId: Long?)
    {
        val liveData = getUserProfileViewModel().loadAccounts()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(
                owner,
                Observer(AccountResourceHandler(this, shouldVerify, selectedId))
            )
        }
    }

    /** After an account is switched to: the chosen office's accounts are offered for selection. */
    fun onAccountSelected(shouldVerify: Boolean, selectedId: Long?) {
        observeAccountSelection(shouldVerify, selectedId)
    }

    fun getAuthViewModel(): AuthViewModel =
        authViewModelHolder.value

    fun getConfigViewModel(): ConfigViewModel =
        configViewModelHolder.value

    fun getUserProfileViewModel(): UserProfileViewModel =
        userProfileViewModelHolder.value

    fun isLoadingVisible(): Boolean =
        loadingVisible.value

    /**
     * Lighter refresh than refreshAccessState: no permission reload and no offline check. It runs
     * when a popped fragment returns and when an alert notification arrives.
     */
    fun refreshTenantAccess()
    {
        if (UserPrefs.isGuestMode(sharedPreferences)) {
            logger.debug { "Guest mode, skipping config refresh" }
            return
        }

        val liveData = getConfigViewModel().fetchConfig()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(ConfigRefreshObserver(this, 2)))
        }
    }

    /**
     * Reloads the mobile key state. It runs after every key transaction, successful or failed, and
     * after activation.
     */
    fun observeTenantState()
    {
        logger.debug { "Observing mobile keys, accessEnabled=$accessEnabled" }

        val liveData = mobileAccessViewModelHolder.value.loadKeys()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(ChatListCallback(this, 1)))
        }
    }

    /**
     * A count of 3 sets the badge, and 0 clears it. A null count gives null == true, which is
     * false, so the badge is cleared.
     */
    fun updateUnreadCount()
    {
        unreadBadge.value = getConfigViewModel()
            .repository
            .getAppConfig()
            .unreadCount
            ?.let { it > 0 } == true
    }

    /**
     * A missing (null) qrPassAssigned counts as no pass.
     */
    fun hasQrPass(): Boolean =
        getConfigViewModel().repository.getAppConfig().qrPassAssigned == true

    fun requestQrCode()
    {
        if (qrRequestInProgress) {
            logger.info { "QR code request already in progress" }
            return
        }

        // This flag is set before the pass check, and the no-pass and offline branches below
        // clear it.
        qrRequestInProgress = true

        if (!hasQrPass()) {
            logger.info { "No QR pass assigned, skipping QR code request" }
            qrRequestInProgress = false
            return
        }

        // Offline: stored QR codes are shown instead, and the in-progress flag is cleared because
        // no request is outstanding.
        if (!NetworkMonitor.hasInternetConnection(requireContext())) {
            observeQrState()
            logger.debug { "No internet connection, using stored QR codes" }
            qrRequestInProgress = false
            return
        }

        // On this online path qrRequestInProgress stays true after the launch. MultiActionCallback
        // kind 2 receives the outcome.
        val qrViewModel = qrViewModelHolder.value
        val result = MutableLiveData<Any?>()
        qrViewModel.viewModelScope.launch(
            qrViewModel.dispatchers.io,
            block = RequestQrCodeTask(result, qrViewModel, null)
        )

        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner, Observer(MultiActionCallback(this, 2)))
        }
    }

    /**
     * Undoes what onResume did for non-guests: puts back the saved brightness and stops the pass
     * sync so no polling runs while the screen is hidden.
     */
    override fun onPause()
    {
        logger.debug { "Pausing access screen, restoring brightness $savedBrightness" }

        if (!UserPrefs.isGuestMode(sharedPreferences)) {
            getMainActivity()?.let { activity ->
                val layoutParams = activity.window.attributes
                layoutParams.screenBrightness = savedBrightness
                activity.window.attributes = layoutParams
            }

            // Nulling the job after cancel lets loadPermissions start a fresh sync on the next
            // visit.
            pollingJob?.cancel()
            pollingJob = null
            logger.debug { "Pass sync stopped" }
        }

        super.onPause()
    }

    /**
     * Each resume restarts the status bar blink, and the lastSyncTime stamp triggers the shortcut
     * rebuild in Content.
     */
    override fun onResume()
    {
        super.onResume()

        lifecycleScope.launch(
            block = StatusBarBlinkLambda(this@MobileAccessFragment)
        )

        lastSyncTime.longValue = System.currentTimeMillis()

        if (!UserPrefs.isGuestMode(sharedPreferences)) {
            // Raise the screen brightness so the pass can be scanned
            getMainActivity()?.let { activity ->
                val layoutParams = activity.window.attributes
                // The brightness is saved before it is raised so onPause restores the user's
                // level. For example, a saved -1 (system default) becomes 0.6, and a saved 0.8
                // stays 0.8.
                savedBrightness = layoutParams.screenBrightness
                layoutParams.screenBrightness = max(0.6f, savedBrightness)
                activity.window.attributes = layoutParams
            }

            accountSwitcher.refreshCurrentAccount()

            // Only non-shopper accounts refresh their primary profile, and only after
            // RETRY_DELAY_MS (500 ms).
            if (!getAuthViewModel().repository.isShopper()) {
                lifecycleScope.launch {
                    delay(RETRY_DELAY_MS)
                    getUserProfileViewModel().refreshPrimary()
                }
            }
        }
    }

    /**
     * Coming back from a popped fragment may follow changes made on another screen, so the config
     * is fetched again.
     */
    override fun onResumeFromPoppedFragment(savedInstanceState: Bundle?)
    {
        super.onResumeFromPoppedFragment(savedInstanceState)
        refreshTenantAccess()
    }

    /**
     * Fills the building, company and name fields. It prefers the cached profile and falls back to
     * a network fetch only when the company or the name is missing, then ends with a non-immediate
     * access refresh.
     */
    fun updateProfileInfo()
    {
        updateBuildingName()

        val company = getUserProfileViewModel()
            .repository
            .getUserProfile()
            ?.company
            ?: accountSwitcher
                .findCurrentAccount()
                ?.companyName

        val name = getUserProfileViewModel().repository.getUserProfile()?.fullName
        // Writing the role string into userType updates the label that Content observes through
        // observeAsState.
        getUserProfileViewModel().userType.value = getUserProfileViewModel().repository.getUserProfile()?.roleString

        // Both values are needed to skip the fetch. A profile with a company but no name still
        // triggers fetchProfile, and FragmentLambda(1) handles its result.
        if (company != null && name != null) {
            setCompanyName(company)
            fullName.value = name
        } else {
            val liveData = getUserProfileViewModel().fetchProfile()
            viewLifecycleOwnerLiveData.value?.let { owner ->
                liveData.observe(owner, Observer<Any?> { FragmentLambda(1, this).invoke(it) })
            }
        }

        refreshAccessState(false)
    }

    /**
     * Precedence for the building name: the current account's buildingName, then the stored
     * building name, then an empty string.
     */
    fun updateBuildingName()
    {
        val buildingNameValue: String? = accountSwitcher.findCurrentAccount()
            ?.buildingName

        logger.debug { "Account building name: $buildingNameValue" }

        val address = getAuthViewModel()
            .repository
            .getBuildingName()

        logger.debug { "Stored building name: $address" }

        buildingName.value = buildingNameValue ?: address ?: ""
    }

    override fun onConfigureTitleBar()
    {
        getMainActivity()?.observeUiState()
    }

    override fun onConfigureBottomBar()
    {
        getMainActivity()?.reloadData()
    }

    /**
     * Reloads the pass, and the new lastSyncTime makes Content rebuild the shortcuts from the
     * fresh permissions.
     */
    override fun onFetchProfile()
    {
        logger.debug { "Profile fetched" }
        loadPermissions()
        lastSyncTime.longValue = System.currentTimeMillis()
    }

    /**
     * Takes the immediate path of refreshAccessState, so the first refresh works from local state
     * without a config fetch.
     */
    override fun onInitialize()
    {
        logger.debug { "Access screen initialized" }
        refreshAccessState(true)
        lastSyncTime.longValue = System.currentTimeMillis()
    }

    fun setCompanyName(name: String)
    {
        companyName.value = name
    }

    fun setLoadingFlag(flag: Boolean)
    {
        loadingState.value = flag
    }

    /**
     * Shoppers have no pass here, and without an assigned pass the shown QR image is cleared.
     * Otherwise it fetches QR codes and, after 500 ms, starts the pass sync unless one is already
     * running.
     */
    fun loadPermissions()
    {
        if (getAuthViewModel().repository.isShopper()) {
            logger.debug { "Shopper account, skipping mobile pass" }
            return
        }

        if (!hasQrPass()) {
            logger.debug { "No QR pass assigned, clearing QR code" }
            qrBitmap.value = null
            return
        }

        logger.debug { "Loading mobile pass" }

        // FetchQrCodesCoroutine runs in the fragment's lifecycleScope, unlike the QR view model
        // launches in fetchQrCode and requestQrCode.
        lifecycleScope.launch(
            block = FetchQrCodesCoroutine(this@MobileAccessFragment, null)
        )

        // The 500 ms wait and the pollingJob check avoid starting a second sync if one was started
        // meanwhile. force is true for this start.
        lifecycleScope.launch {
            delay(RETRY_DELAY_MS)
            logger.debug { "Pass sync job: $pollingJob" }
            if (pollingJob == null) {
                retryDelay = RETRY_DELAY_MS
                startPassSync(true)
            }
        }
    }

    /**
     * Receives the key transaction failure. Like the completion callback, it simply reloads the
     * key state.
     */
    override fun g(exception: OrigoMobileKeysException?)
    {
        logger.debug { "Mobile keys transaction failed" }
        observeTenantState()
    }

    override fun handleMobileKeysTransactionCompleted()
    {
        logger.debug { "Mobile keys transaction completed" }
        observeTenantState()
    }

    /**
     * Expects a non-null event. Only the value from a() is logged, and nothing else changes.
     */
    override fun e(event: com.selbevia.origo.api.e_2?)
    {
        val type = event!!.a()
        logger.debug { "Mobile keys progress: $type" }
    }

    /**
     * A null office id means the tenant could not be verified, so an error snackbar is shown.
     * Otherwise the tenant is linked, and the profile fields are refreshed once its profile is
     * fetched.
     */
    override fun onOfficeSelected(officeId: Long?)
    {
        if (officeId != null) {
            accountSwitcher.linkTenant(
                officeId,
                onProfileFetched = ::updateProfileInfo
            )
            return
        }
        getMainActivity()?.showSnackbar(
            R.string.unable_to_verify_tenant,
            isError = true
        )
    }

    /**
     * Restarts the pass sync flow. Any running sync is cancelled first, so at most one sync runs
     * at a time, and none starts without an assigned QR pass.
     */
    fun startPassSync(force: Boolean)
    {
        logger.debug { "Starting pass sync, force=$force" }

        pollingJob?.cancel()
        pollingJob = null

        if (!hasQrPass()) {
            logger.info { "No QR pass assigned, not syncing pass" }
            return
        }

        // The flow runs under its own SupervisorJob, kept in pollingJob, so onPause and the next
        // startPassSync can cancel exactly this flow without touching other lifecycleScope work.
        // DelayedEmitCollector gets force, and the onStart, onEach and onCompletion stages are
        // handled by the lambda classes passed in.
        val job = SupervisorJob()
        pollingJob = job

        flow(
            block = DelayedEmitCollector(force, this)
        )
            .onStart(ShowLoadingFlowLambda(this))
            .onCompletion(FlowErrorHandlerLambda(this))
            .onEach(OnResumeCheckLambda(this))
            .launchIn(
                scope = lifecycleScope + job
            )

        logger.debug { "Pass sync job started: $pollingJob" }
    }

    /**
     * Renders a pass from the given code, or clears the image when none is assigned. showProgress
     * and the start time are passed to QrCodeRefreshSuspend for its own loading handling.
     */
    fun generateQrPass(code: QrCode?, showProgress: Boolean)
    {
        if (!hasQrPass()) {
            logger.debug { "No QR pass assigned, clearing QR code" }
            qrBitmap.value = null
            return
        }

        logger.debug { "Showing QR pass, hasCode=${code != null}" }
        logger.debug { "Show progress: $showProgress" }

        val loadingStart = Date().time
        lifecycleScope.launch(
            block = QrCodeRefreshSuspend(code, this@MobileAccessFragment, showProgress, loadingStart)
        )
    }

    /**
     * Encodes the QR payload on the IO dispatcher and publishes the bitmap back on the caller's
     * context.
     */
    suspend fun decodeQrBitmap(code: QrCode?)
    {
        logger.debug { "Rendering QR code, hasCode=${code != null}" }

        val encoder = BarcodeEncoder()

        // Converts the composable size in dp to pixels with the system display density. For
        // example, 200 dp at density 2.75 gives 550 px.
        val bitmapSize = (QrCodeScreen.qrCodeSize.value * Resources.getSystem().displayMetrics.density).roundToInt()

        var bitmap: Bitmap? = null

        // A null code or payload leaves bitmap null, so the write below clears any pass already
        // shown.
        val qrUrl = code?.qrCode
        if (qrUrl != null) {
            val context = dispatchers.io
            bitmap = withContext(
                context,
                QrCodeGenerateLambda(encoder, qrUrl, bitmapSize, this)
            )
        }
        qrBitmap.value = bitmap

        logger.debug { "QR bitmap ready: ${qrBitmap.value != null}" }
    }

    /**
     * The notification, data, title and office id are ignored. Every alert leads to the same
     * config refresh.
     */
    override fun onAlertNotificationReceived(
        notification: RemoteMessage.Notification?,
        data: String?,
        title: String?,
        officeId: Long
    )
    {
        with(CoroutineLauncher) {
            launchOnLifecycle {
                refreshTenantAccess()
            }
        }
    }

    /**
     * Notifications are handled on every result. Only a successful activation reloads keys, shows
     * the tutorial and asks the activity to load keys too.
     */
    override fun onActivationResult(message: String?, success: Boolean) {
        logger.debug { "Activation finished, success=$success" }
        logger.debug { "Activation message: $message" }
        HidUpdateService.handleNotification(
            context = requireContext()
        )
        if (success) {
            observeTenantState()
            logger.debug { "Showing mobile access tutorial" }
            val items = arrayListOf(
                TutorialInfo(app.ble.ui.R.drawable.tenant_tutorial_01, getString(app.ble.ui.R.string.mobile_access_tenant_tutorial_01)),
                TutorialInfo(app.ble.ui.R.drawable.tenant_tutorial_02, getString(app.ble.ui.R.string.mobile_access_tenant_tutorial_02)),
                TutorialInfo(app.ble.ui.R.drawable.tenant_tutorial_03, getString(app.ble.ui.R.string.mobile_access_tenant_tutorial_03))
            )

            // Three tutorial pages shown by the activity's fragment manager, tagged with the
            // dialog's class name.
            getMainActivity()?.let {
                val dialog = TutorialDialog(DismissButtonConfig(null, null, null))
                dialog.tutorialItems = items
                dialog.show(it.supportFragmentManager, TutorialDialog::class.java.canonicalName)
            }

            // This key load is observed against the activity's lifecycle, so ResourceStateHandler2
            // can still receive it after this fragment's view is gone.
            getMainActivity()?.let { activity ->
                activity.logger.debug { "Loading mobile keys" }

                activity
                    .mobileAccessViewModel.loadKeys()
                    .observe(
                        activity,
                        Observer(
                            ResourceStateHandler2(1, activity)
                        )
                    )
            }

        }
    }

    /**
     * The list position is ignored; the clicked account is what gets switched to.
     */
    override fun onItemClicked(position: Int, item: AccountInfo) {
        accountSwitcher.switchAccount(item)
    }

    /**
     * Chooses one of three layouts per composition: a guest header, a shopper header with
     * notifications, or the full tenant content. Side effects run in LaunchedEffect blocks so they
     * do not repeat on every recomposition.
     */
    @Composable
    fun Content()
    {
        // Keyed on Unit, so the pass and key loads run once each time Content enters composition.
        LaunchedEffect(Unit) {
            loadPermissions()
            observeTenantState()
        }

        // Mirrors loadingState and loadingVisible together. For example, it is true only while a
        // load is flagged and the indicator is still visible.
        val shopperReady = remember {
            mutableStateOf(loadingState.value && isLoadingVisible())
        }

        LaunchedEffect(
            loadingState.value,
            isLoadingVisible()
        ) {
            shopperReady.value = loadingState.value && isLoadingVisible()
        }

        // Guests get only a header with account and login actions. remember(this) keeps the same
        // function references across recompositions, and the early return skips every effect
        // below.
        if (UserPrefs.isGuestMode(sharedPreferences)) {
            AccessScreenHeader(
                headerDisplay = headerDisplay,
                onAccountClick = remember(this) { this::onGuestAccountClick },
                onLoginClick = remember(this) { this::onGuestLoginClick }
            )
            return
        }

        // Shoppers get the notification header without the pass. The effect below marks access
        // enabled and fetches the account list once.
        if (getAuthViewModel().repository.isShopper()) {
            AccessScreenHeaderWithNotification(
                headerDisplay = headerDisplay,
                showBadge = unreadBadge.value,
                buildingName = buildingName.value,
                fullName = fullName.value,
                isUnread = shopperReady.value,
                onNotificationClick = remember(this) { this::onShopperNotificationClick },
                onAccountClick = remember(this) { this::onShopperAccountClick },
                onVerifyClick = remember(this) { this::onShopperVerifyClick }
            )

            LaunchedEffect(Unit) {
                accessEnabled = true
                accountSwitcher.fetchAccountList(AccountInfoHandler())
            }
            return
        }

        // Observes the userType that updateProfileInfo writes, so the label updates without a
        // manual refresh.
        val userTypeState = getUserProfileViewModel()
            .userType
            .observeAsState()

        // Set by BuildingVisitorEffect and passed as isGuest to the content.
        val isBuildingVisitor = remember { mutableStateOf(false) }

        // Runs again whenever shopperReady or the profile id changes, so a switched profile is
        // re-checked.
        LaunchedEffect(
            shopperReady.value,
            getUserProfileViewModel().repository.getProfileId(),
            block = BuildingVisitorEffect(this, shopperReady, isBuildingVisitor, null)
        )

        // The QR bitmap becomes the logo painter. A null bitmap shows no pass. The badge and
        // unread flags both come from unreadBadge, and the user type falls back to the user_type
        // string.
        AccessScreenContent(
            isGuest = isBuildingVisitor.value,
            headerDisplay = headerDisplay,
            buildingName = buildingName.value,
            companyName = companyName.value,
            fullName = fullName.value,
            userType = userTypeState.value?.toString() ?: getString(R.string.user_type),
            logoName = null,
            isChecked = keysPresent.value,
            shortcuts = shortcuts.value,
            logo = qrBitmap.value?.let { BitmapPainter(it.asImageBitmap()) },
            qrValidity = statusText.value,
            showBadge = unreadBadge.value,
            isUnread = unreadBadge.value,
            onNotificationClick = ::onTenantNotificationClick,
            onAccountClick = ::onTenantAccountClick,
            onMobilePassActivateClick = ::onTenantMobilePassActivateClick,
            onShortcutClick = ::onTenantShortcutInfoClick,
            onRefreshClick = ::onTenantRefreshClick,
            onInfoClick = ::onTenantInfoClick,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .fillMaxSize()
        )

        // Runs once per entry into the tenant layout: handles pending notifications, marks access
        // enabled and fetches the account list.
        LaunchedEffect(Unit) {
            HidUpdateService.handleNotification(requireContext())
            accessEnabled = true
            accountSwitcher.fetchAccountList(AccountInfoConsumer())
        }

        // Rebuilds the shortcuts each time lastSyncTime changes, which happens on resume, on
        // initialize and on profile fetch.
        LaunchedEffect(lastSyncTime.longValue) {
            logger.debug { "Last sync time changed: ${lastSyncTime.longValue}" }

            // 0 is the initial value, before any sync has been stamped, so there is nothing to
            // rebuild yet.
            if (lastSyncTime.longValue == 0L) return@LaunchedEffect

            val profile = getUserProfileViewModel().repository.getUserProfile()

            logger.debug { "User profile loaded: ${profile != null}" }

            val state = profile?.permissionStates

            logger.debug { "Permission states loaded: ${state != null}" }

            val hasSharePermission = state?.hasShareMeetingInvite()

            logger.debug { "Can invite visitors: $hasSharePermission" }

            // A null allowCyneZa counts as false and leaves out the fr_pass shortcut.
            val allowCyneZa = getConfigViewModel().repository.getAppConfig().allowCyneZa ?: false

            logger.debug { "Allow FR pass: $allowCyneZa" }

            // The namecard shortcut is always present. Invite is added only when the permission is
            // true (null omits it), and the FR pass only when allowCyneZa is true. The order is
            // invite, namecard, FR pass.
            val items = listOfNotNull(
                hasSharePermission.takeIf { it == true }?.let {
                    ShortcutUiState.Info(
                        icon = shotcutIcons[R.drawable.sc_meetings],
                        text = getString(R.string.invite_visitors),
                        id = R.string.invite_visitors
                    )
                },
                ShortcutUiState.Info(
                    icon = shotcutIcons[R.drawable.sc_namecard],
                    text = getString(R.string.namecard),
                    id = R.string.namecard
                ),
                allowCyneZa.takeIf { it }?.let {
                    ShortcutUiState.Info(
                        icon = shotcutIcons[R.drawable.face_id],
                        text = getString(R.string.fr_pass),
                        id = R.string.fr_pass
                    )
                }
            )

            // For example, with hasSharePermission true and allowCyneZa false, shortcuts becomes
            // invite then namecard, a size of 2.
            shortcuts.value = items

            logger.debug { "Shortcuts updated: ${shortcuts.value.size}" }
        }
    }

    /**
     * Local refresh used by the immediate path: badge, keys and pass are refreshed, the loading
     * flag is cleared, and the indicator is hidden 4 seconds later if still visible.
     */
    fun showLoadingWithDelay()
    {
        logger.debug { "Refreshing access state" }
        updateUnreadCount()
        observeTenantState()
        loadPermissions()
        setLoadingFlag(false)

        if (isLoadingVisible()) {
            lifecycleScope.launch {
                delay(4_000L)
                loadingVisible.value = false
            }
        }
    }

    /**
     * Restarts the same status bar blink that onResume launches.
     */
    override fun updateFragment()
    {
        lifecycleScope.launch(block = StatusBarBlinkLambda(this@MobileAccessFragment))
    }
}
