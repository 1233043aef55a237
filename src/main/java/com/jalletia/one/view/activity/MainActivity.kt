/*
 * Hosts the main screen: a bottom navigation bar switches tab fragments, and a Compose view over
 * them shows the popup list and the pending questionnaires once their LiveData flags turn true.
 * Lifecycle callbacks set up and tear down shared machinery in pairs: onCreate builds the security
 * and biometric helpers and four realtime-database delegates, onStart registers the token-status
 * listener and starts emergency-broadcast listening, onStop undoes both, and onResume and onPause
 * add and remove the preference listener. Emergency broadcasts reach ebListener, which lets one
 * through at a time and passes ongoing ones to checkEbResponse. Popup dates and questionnaire
 * drafts are stored per account as Gson JSON in shared preferences, keyed by getAccountName. A 401
 * resource error or an invalid refresh token ends in logout, which clears the session and opens
 * the login screen.
 */
package com.jalletia.one.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ble.ui.SessionCallback as AccessLogCallback
import accesslog.accessLogLogger
import app.network.ApiClient
import app.BuildConfig
import app.R
import app.accountswitch.BiometricLoginController as AuthenticationDelegate
import cache.PreferenceCache
import cache.cacheLogger
import codecimpl.DefaultCodec
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.mobileaccess.MobileAccessLogManager
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.one.JalletiaApp
import com.jalletia.one.auth.utils.AccessTokenAuthenticator
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.common.viewmodel.RefreshTokenCounterViewModel
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.feature.hid.service.HidUpdateService
import com.jalletia.one.obtavo.constants.EbBroadcastStatus
import com.jalletia.one.obtavo.constants.EbRtdbNode
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.viewmodel.PollingViewModel
import com.jalletia.one.popup.model.PopupInfo
import com.jalletia.one.popup.viewmodel.PopupViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment
import com.jalletia.one.view.utils.SecurityGuardManager
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import com.jalletia.one.viewxt.BluetoothEnableContract as EnableBluetoothRequest
import com.jalletia.one.viewxt.resultContractLogger
import com.selbevia.origo.api.OrigoMobileKey
import app.security.crypto.CipherManager
import deviceutil.deviceLogger
import app.dialog.AlertDialogFragment
import app.util.DispatcherProvider
import emergency.EmergencyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logging
import app.fragments.NotificationDetailsFragment
import app.popup.ui.PopupDialog.ShowPopups as PopupListDialog
import prefs.getLoginType
import prefs.isGuest
import prefs.isLoggedIn
import prefs.setLastActiveTime
import prefs.setLoggedIn
import app.questionnaire.QuestionnaireForm
import rtdb.EbRtdbDelegate
import session.SessionStore
import shared.EbInfoListener
import shared.resetTabState
import shared.saveSelectedTab
import app.theme2.AppTheme
import java.util.Date
import java.util.LinkedHashMap
import androidx.compose.runtime.snapshots.SnapshotStateList

class MainActivity : BaseInjectableActivity() {

    /**
     * Must be assigned before onStart, because onStart's background coroutine reads it first thing
     * when it builds the access log.
     */
    lateinit var mobileAccessLogManager: MobileAccessLogManager

    /**
     * Shared by the lambdas and listeners below; each message is built lazily, so the debug
     * strings cost nothing when debug logging is off.
     */
    val logger = Logging.logger {}

    /**
     * Its repository supplies the user id, the account id, the username and the password that
     * getAccountName, checkEbResponse and the biometric prompts read.
     */
    override val authViewModel by viewModels<AuthViewModel>()

    /** The same auth view model, as a Lazy for the Java handlers (CheckLoginAction). */
    @JvmField
    val authViewModelLazy: Lazy<AuthViewModel> = lazy { authViewModel }

    /** The polling view model as a Lazy, as QuestionnaireCallback reads it from Java. */
    @JvmField
    val pollingViewModelLazy: Lazy<PollingViewModel> = lazy { pollingViewModel }

    /** Set when QuestionnaireCallback submits the questionnaire response; it submits once per activity. */
    @JvmField
    var isSubmittingQuestionnaire = false


    /** The config view model, whose repository gives the current landlord (as the event details fragment's). */
    fun getAccountViewModel(): ConfigViewModel = configViewModel

    /** An observer handing each value to a function (QuestionnaireCallback observes its submission with it). */
    class ResultObserver<T>(function: (T) -> Unit) :
        androidx.lifecycle.Observer<T> by com.jalletia.one.view.activity.FunctionObserver(function)
    /**
     * Each viewModels delegate is lazy and scoped to this activity: the view model is created on
     * first read, outlives configuration changes, and is the same instance that fragments get when
     * they ask for the activity's view model.
     */
    val communityViewModel by viewModels<CommunityViewModel>()
    override val configViewModel by viewModels<ConfigViewModel>()
    val obtaVoViewModel by viewModels<ObtaVoViewModel>()
    val inMemoryCacheViewModel by viewModels<InMemoryCacheViewModel>()
    val mobileAccessViewModel by viewModels<MobileAccessViewModel>()
    val popupViewModel by viewModels<PopupViewModel>()
    val pollingViewModel by viewModels<PollingViewModel>()
    val refreshTokenCounterViewModel by viewModels<RefreshTokenCounterViewModel>()
    override val userProfileViewModel by viewModels<UserProfileViewModel>()

    var pollingStarted = false
    var loaded = false

    /**
     * Has to be set before onCreate runs, because onCreate passes it straight into
     * SecurityGuardManager.
     */
    lateinit var cryptographyManager: CipherManager

    /**
     * Created in onCreate, once cryptographyManager is available.
     */
    lateinit var securityGuardManager: SecurityGuardManager

    var flagB = false
    lateinit var accessTokenAuthenticator: AccessTokenAuthenticator
    var flagC = false
    /**
     * Assigned in onCreate from Firebase.auth; logout signs out through it and onStart reads its
     * current user, so neither may run before onCreate.
     */
    lateinit var firebaseAuth: FirebaseAuth
    var flagD = false
    /**
     * Has to be set before onCreate, which passes it to every EbRtdbDelegate, and before onStart,
     * which launches the access-log work on its io() dispatcher.
     */
    lateinit var dispatchers: DispatcherProvider

    /**
     * Created in onCreate, once securityGuardManager is available.
     */
    lateinit var authenticationDelegate: AuthenticationDelegate

    /**
     * Each delegate watches one realtime-database node (ALL, BROADCAST_INFO, OFFICE_COUNT,
     * USER_NO_RESPONSE). Only ebAllDelegate gets ebListener in this class; the info delegate's
     * listeners come through addEbInfoListener and removeEbInfoListener.
     */
    lateinit var ebAllDelegate: EbRtdbDelegate
    lateinit var ebInfoDelegate: EbRtdbDelegate
    lateinit var ebOfficeCountDelegate: EbRtdbDelegate
    lateinit var ebNoResponseDelegate: EbRtdbDelegate

    /**
     * Set one second after a fresh onCreate. While it is false, startEbListening waits two seconds
     * before starting the listeners. After a recreation with saved state it is never set, so every
     * start waits those two seconds.
     */
    var splashDelayDone = false

    var startTime = 0L

    /**
     * Assigned in onCreate before setContent, because the composed dialogs, markPopupsShown,
     * storePollingInfo and loadPollingInfo all build their preference key from its name and write
     * through its preferences.
     */
    lateinit var popupCache: PreferenceCache

    lateinit var mobileAccessManager: MobileAccessManager

    /**
     * Read and set inside ebListener's synchronized block, which decides from it whether a new
     * broadcast is handled or dropped.
     */
    var ebBroadcastInProgress = false

    /**
     * Holds the pending delayed logout, so repeated 401 errors share one. Example: three 401s
     * within two seconds show three snackbars, but because the first job is still active, only one
     * logout runs.
     */
    private var logoutJob: Job? = null

    /**
     * The delayed start launched by startEbListening. onStop cancels it, so a stop that comes
     * during the delay keeps the four listeners from starting after the activity has stopped.
     */
    private var ebStartJob: Job? = null

    /** When a chat notification snackbar last opened the chat (ChatLauncherClickListener). */
    var lastClickMillis = 0L

    /** Set while a questionnaire request runs; TypedOrderCallback clears it when the request ends. */
    var isRequestInProgress = false

    /** Set while a consent request runs; StatusResultHandler clears it when the request ends. */
    var isConsentRequestPending = false

    /**
     * Set by PollingStartAction before it starts a poll; the poll's result handler
     * (StatusResultHandler kind 0) clears it as isConsentRequestPending.
     */
    var isPollingStarted: Boolean
        get() = isConsentRequestPending
        @JvmName("setPollingStartedFlag")
        set(value) { isConsentRequestPending = value }

    /** Cleared with the loading indicator when a questionnaire request ends (CallbackResultAction). */
    @JvmField
    var loadingVisible = false

    /** Set while the templates are fetched; ResourceListHandler clears it when the request ends. */
    @JvmField
    var isFetchingTemplates = false

    /** Set while the polls are fetched; ResourceStatusHandler3 clears it when the request ends. */
    @JvmField
    var isFetchingPolls = false

    /**
     * Set by the load lambdas (QuestionnaireLoadLambda, TemplateLoadLambda, PopupLoadLambda) when they
     * start their load; each loads at most once per activity.
     */
    var questionnaireLoadStarted = false
    var templatesLoadStarted = false
    var popupLoadStarted = false

    /**
     * A per-account questionnaire draft store: responseMap maps a questionnaire id to its
     * unfinished response. It is written as JSON by storePollingInfo and read back by
     * loadPollingInfo. A default instance has timestamp 0 and an empty map, and
     * QuestionnaireScreen starts from one when nothing is stored yet.
     */
    @Parcelize
    data class PollingInfo(
        @JvmField
        val timestamp: Long = 0L,
        val responseMap: Map<Long, QuestionnaireResponse> = LinkedHashMap()
    ) : Parcelable

    /**
     * Registered in onResume and unregistered in onPause, so it hears preference changes only
     * while the activity is in the foreground.
     */
    val preferenceListener = AccountPreferenceListener(this)

    /**
     * Attached to ebAllDelegate in onCreate and removed in onDestroy, so it is called only for
     * updates on the ALL node.
     */
    val ebListener: EbInfoListener = object : EbInfoListener {
        override fun onBroadcast(info: RtdbEmergencyBroadcast) {
            // Locks on the activity so two broadcasts cannot both pass the in-progress check.
            // While ebBroadcastInProgress is true, later broadcasts are dropped. It is cleared
            // here on missing data, a non-ongoing status or an alert shown by the second check.
            // When the response check starts, this method leaves it set.
            synchronized(this@MainActivity) {
                val isAlertShowing = EmergencyState.isAlertShowing
                logger.debug { "EB alert showing: $isAlertShowing" }
                logger.debug { "EB listener in ${this@MainActivity}" }
                if (!isAlertShowing && !ebBroadcastInProgress) {
                    ebBroadcastInProgress = true
                    logger.debug { "EB info: $info" }
                    if (info is RtdbEmergencyBroadcast.All) {
                        // The broadcast is cached under the global key before the null checks, so
                        // even an incomplete broadcast replaces the previous cached one.
                        inMemoryCacheViewModel.put("global#KEY_EB_BROADCAST_INFO", info)

                        val broadcastInfo = info.broadcastInfo
                        logger.debug { "EB broadcast info: $broadcastInfo" }

                        val noResponseUsers = info.noResponseUsers
                        logger.debug { "EB no response users: $noResponseUsers" }

                        // Both parts are needed for the check below; if either is missing, the
                        // flag is cleared and the next broadcast will be handled.
                        if (broadcastInfo == null || noResponseUsers == null) {
                            ebBroadcastInProgress = false
                            return
                        }

                        // The account info may be null; the centre codes are then null and are
                        // passed that way to EmergencyBroadcastDisplay.
                        val accountInfo = userProfileViewModel.repository.getAccountInfo()
                        logger.debug { "Account info: $accountInfo" }

                        val landlordCentreCode = accountInfo?.landlordCentreCode
                        logger.debug { "Landlord centre code: $landlordCentreCode" }

                        val officeCentreCode = accountInfo?.officeCentreCode
                        logger.debug { "Office centre code: $officeCentreCode" }

                        val status = broadcastInfo.status
                        logger.debug { "EB status: $status" }

                        // Only an ongoing broadcast leads to a response check; any other status
                        // ends handling here and clears the flag.
                        if (status == EbBroadcastStatus.ONGOING) {
                            val id = broadcastInfo.id
                            logger.debug { "EB id: $id" }

                            // Two stored broadcast ids are read from separate preference entries,
                            // each defaulting to 0 when never written; EmergencyBroadcastDisplay
                            // receives both alongside the current id.
                            val firstStoredId = getSharedPrefs().getLong(
                                "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfUkVTUE9OREVEX0VCX0lE",
                                0L)
                            logger.debug { "First stored id: $firstStoredId" }

                            val secondStoredId = getSharedPrefs().getLong(
                                "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfUkVTUE9OREVEX0VCX0lEf",
                                0L)
                            logger.debug { "Second stored id: $secondStoredId" }

                            // Checked again because the account and preference reads have run
                            // since the first check. If an alert is now showing, no response check
                            // starts and the in-progress flag is cleared.
                            if (!EmergencyState.isAlertShowing) {
                                // EmergencyBroadcastDisplay is the (Boolean) -> Unit callback that
                                // checkEbResponse hands on to NoResponseStatusHandler once the
                                // user's response status arrives.
                                checkEbResponse(
                                    broadcastInfo.id,
                                    EmergencyBroadcastDisplay(
                                        id,
                                        firstStoredId,
                                        secondStoredId,
                                        this@MainActivity,
                                        landlordCentreCode,
                                        officeCentreCode,
                                        broadcastInfo))
                            } else {
                                ebBroadcastInProgress = false
                            }
                        } else {
                            ebBroadcastInProgress = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Compose state that PopupsDialog sets to true while the popup list is composed and
     * markPopupsShown sets back to false.
     */
    val isLoadingOverlay: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Registered from a property initializer, so the registration happens while the activity is
     * being constructed; the activity-result API requires registration before the activity reaches
     * STARTED.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = run {
        val onPermissionsResult = PermissionResultHandler(this)
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }
    }

    /**
     * Registers two launchers: the enable request itself, and, on Android 12 and later, a
     * permission launcher stored on the contract. checkBluetoothEnabled later takes that
     * permission launcher back from the contract.
     */
    val bluetoothEnableLauncher: ActivityResultLauncher<EnableBluetoothRequest.Request> = run {
        val onBluetoothResult = BooleanResultHandler(this)
        val contract = EnableBluetoothRequest()
        val launcher = registerForActivityResult(contract) { onBluetoothResult(it) }
        // From Android 12 on, BLUETOOTH_CONNECT has to be granted before the enable request is launched
        contract.permissionLauncher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    // The enable request follows only a granted permission; if the permission is
                    // denied, nothing more happens and onBluetoothResult is never called.
                    launcher.launch(EnableBluetoothRequest.Request)
                }
            }
        } else {
            null
        }
        launcher
    }

    /**
     * Added in onStart and removed in onStop. Only REFRESH_TOKEN_INVALID has an effect, and it
     * logs out at once, without the two-second delay that handleResourceError uses.
     */
    val tokenStatusListener = object : AccessTokenAuthenticator.StatusListener {
        override fun onStatusChanged(status: AccessTokenAuthenticator.Status) {
            logger.debug { "Access token status: $status" }

            if (status == AccessTokenAuthenticator.Status.REFRESH_TOKEN_INVALID) {
                logout()
            }
        }
    }

    /**
     * Drives PollingDialog through SetComposeContent. onResumeFragments resets it to false on
     * every resume, and the session start-up handlers can turn it on again.
     */
    val initialDialogVisible = MutableLiveData(false)

    /**
     * Drives PopupsDialog through SetComposeContent and is reset to false in onResumeFragments
     * together with initialDialogVisible.
     */
    val secondDialogVisible = MutableLiveData(false)

    /** The polling dialog's flag (initialDialogVisible), as PollsLoadHandler sets it from Java. */
    @JvmField
    val firstDialogVisible = DialogFlag(initialDialogVisible)

    /** The config view model under the name the polls handler asks for. */
    val configViewModel2: ConfigViewModel get() = configViewModel

    /** The user profile view model under the name the initialization handler asks for. */
    val profileViewModel: UserProfileViewModel get() = userProfileViewModel

    /**
     * The config view model under the name the launch-dialog pieces use: ViewModelObserverCoroutine
     * observes its account state, QuestionnaireLoadHandler reads the current office centre from its
     * repository.
     */
    val mainViewModel: ConfigViewModel get() = configViewModel

    /**
     * A tab fragment is not passed to the base implementation: TabRestoreLambda restores it in a
     * coroutine and the loading indicator is hidden at once. Every other fragment goes through the
     * base replaceFragment.
     */
    override fun replaceFragment(newFragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        if (TabFragment.fromFragment(newFragment) != null) {
            lifecycleScope.launch(block = TabRestoreLambda(this, newFragment, animate, addToBackStack))
            hideLoading()
            return
        }
        super.replaceFragment(newFragment, addToBackStack, animate)
    }

    /**
     * The popups are fetched only when show becomes true, because the effect is keyed on show
     * alone; a new date with the same show value does not fetch again. The list shows only when
     * the fetch returns at least one item.
     */
    @Composable
    fun PopupsDialog(show: Boolean, date: Date) {
        val popups = remember { mutableStateOf(emptyList<PopupInfo>()) }
        val showPopups = remember { mutableStateOf(false) }
        LaunchedEffect(show) {
            if (show) {
                // A missing current landlord id is sent as 0L.
                val items = popupViewModel.getPopups(configViewModel.repository.getInitializationResponse().currentLandlordId ?: 0L, date)
                popups.value = items
                showPopups.value = items.isNotEmpty()
            }
        }
        if (showPopups.value) {
            // Set from composition, so it is set again on every recomposition while the list
            // shows; markPopupsShown is the only place in this class that clears it.
            isLoadingOverlay.value = true
            PopupListDialog(
                popups.value,
                { PopupInfoHandler(this, date, showPopups)(it) },
                { savePopupDate(this, date, showPopups) },
                Modifier)
        }
    }

    /**
     * Writes {accountName: date.time} as JSON under the popup-date key, hides the list and clears
     * the overlay. Example: account "7-3-12" and a date of 5000 ms store {"7-3-12":5000}; the
     * stored map holds only the current account's entry after each write.
     */
    fun markPopupsShown(date: Date, showPopups: MutableState<Boolean>) {
        val accountName = getAccountName()
        val key = "_#_${popupCache.name}_#_ma#pumck"
        val value = mapOf(accountName to date.time)
        popupCache.preferences.edit {
            putString(key, Gson().toJson(value)).apply()
        }
        showPopups.value = false
        isLoadingOverlay.value = false
    }

    /**
     * Same layout as markPopupsShown but under the polling key; a null info is written as a null
     * value for the account, and loadPollingInfo then returns null.
     */
    fun storePollingInfo(info: PollingInfo?) {
        val accountName = getAccountName()
        val key = "_#_${popupCache.name}_#_ma#apmck"
        val value = mapOf(accountName to info)
        popupCache.preferences.edit {
            putString(key, Gson().toJson(value)).apply()
        }
    }

    /** The popups dialog under the name MainActivityContentRenderer renders it by. */
    @Composable
    fun ComposeDatePopup(show: Boolean, date: Date) = PopupsDialog(show, date)

    /** The polling (questionnaire) dialog under the name ScreenContentFunction renders it by. */
    @Composable
    fun ComposeQuestionnaireHost(show: Boolean, date: Date) = PollingDialog(show, date)

    /** The questionnaire screen under the name QuestionnaireContentAction renders it by. */
    @Composable
    fun ComposeQuestionnaire(questionnaire: Questionnaire, onClose: () -> Unit) = QuestionnaireScreen(questionnaire, onClose)

    /**
     * Starts from the stored draft for this questionnaire or from a new response tied to the
     * current office centre, saves every edit back to preferences, and submits through
     * pollingViewModel. The remember has no key, so the starting response is chosen once for this
     * position in the composition.
     */
    @Composable
    fun QuestionnaireScreen(questionnaire: Questionnaire, onClose: () -> Unit) {
        val response = remember {
            val pollingInfo = loadPollingInfo()
            mutableStateOf(
                pollingInfo?.responseMap?.get(questionnaire.id)
                    ?: QuestionnaireResponse(
                        officeCentreId = configViewModel.repository.getInitialization().currentOfficeCentreId))
        }
        // Runs on every change of the response, so each edit rewrites the whole PollingInfo, and
        // its timestamp is kept from the loaded value.
        LaunchedEffect(response.value) {
            val pollingInfo = loadPollingInfo() ?: PollingInfo()
            storePollingInfo(
                pollingInfo.copy(responseMap = pollingInfo.responseMap + ((questionnaire.id ?: 0L) to response.value)))
        }
        // Starts on the questionnaire page; QuestionnaireStatusHandler receives this state and can
        // switch it to the result page.
        val formContent = remember { mutableStateOf(QuestionnaireFormContent.QUESTIONNAIRE) }
        val isSubmitting = remember { mutableStateOf(false) }

        Column {
            Spacer(Modifier.statusBarsPadding())
            QuestionnaireForm(
                configViewModel.repository.getInitialization().currentOfficeCentreId,
                "",
                questionnaire,
                response.value,
                formContent.value,
                isSubmitting.value,
                { _, _ -> },
                stringResource(R.string.close),
                { response.value = it },
                {
                    // The status handler shows the result page on success and a snackbar on error.
                    val onStatus = QuestionnaireStatusHandler(isSubmitting, formContent, this@MainActivity)
                    // Each submit tap observes a new LiveData from submitResponse, bound to the
                    // activity's lifecycle; null questionnaire and office centre ids are sent as
                    // 0L.
                    pollingViewModel.submitResponse(
                        questionnaire.id ?: 0L,
                        configViewModel.repository.getInitialization().currentOfficeCentreId ?: 0L,
                        response.value).observe(this@MainActivity) { onStatus(it.status, it.message) }
                },
                { onClose() },
                { isSubmitting.value = false; onClose() },
                Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                QuestionnaireBottomCancelButton.NONE)
        }
    }

    /**
     * Steps through the pending questionnaires one at a time: when show becomes true the list is
     * fetched and the index reset to 0, and PollingDismissAction receives the index so closing a
     * questionnaire can move on to the next. Example: with two pending, the index goes 0, 1, 2,
     * and at 2 getOrNull gives null, so nothing is shown.
     */
    @Composable
    fun PollingDialog(show: Boolean, date: Date) {
        val scope = rememberCoroutineScope()
        val questionnaires = remember { mutableStateOf<List<Questionnaire>?>(null) }
        val index = remember { mutableIntStateOf(0) }
        val currentQuestionnaire = remember { mutableStateOf<Questionnaire?>(null) }
        val showQuestionnaire = remember { mutableStateOf(false) }

        LaunchedEffect(show) {
            if (show) {
                questionnaires.value = pollingViewModel.getPendingQuestionnaires()
                index.intValue = 0
            }
        }

        LaunchedEffect(index.intValue, questionnaires.value) {
            // A null list means the fetch has not run, so nothing is selected and visibility is
            // not changed.
            val list = questionnaires.value ?: return@LaunchedEffect
            val next = list.getOrNull(index.intValue)
            currentQuestionnaire.value = next
            // The visibility flag is set from a coroutine in the composition's scope rather than
            // directly in the effect body.
            scope.launch {
                showQuestionnaire.value = next != null
            }
        }

        // Visible only when the flag is set and a questionnaire is current; the fade runs both
        // when one appears and when the last one is closed.
        AnimatedContent(
            targetState = showQuestionnaire.value && currentQuestionnaire.value != null,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { visible ->
            // The shown questionnaire fades out after the last one is closed, when none is current.
            val questionnaire = currentQuestionnaire.value
            if (visible && questionnaire != null) {
                QuestionnaireScreen(
                    questionnaire,
                    { PollingDismissAction(this@MainActivity, date, showQuestionnaire, index).invoke() })
            }
        }
    }

    /**
     * A new Date is made on every recomposition and passed to both dialogs, but their fetch
     * effects are keyed on the show flags, so a new date alone does not fetch again.
     */
    @Composable
    fun SetComposeContent() {
        val date = Date()
        logger.debug { "Compose content date: $date" }

        val showPopups by secondDialogVisible.observeAsState(false)
        logger.debug { "Show popups: $showPopups" }

        val showPolling by initialDialogVisible.observeAsState(false)
        logger.debug { "Show polling: $showPolling" }

        PopupsDialog(showPopups, date)
        PollingDialog(showPolling, date)
    }

    /**
     * Adds a listener to the BROADCAST_INFO delegate; callers pair it with removeEbInfoListener.
     */
    fun addEbInfoListener(listener: EbInfoListener) {
        ebInfoDelegate.addListener(listener)
    }

    /**
     * Asks obtaVoViewModel for this user's response to the broadcast and observes it under the
     * activity's lifecycle; NoResponseStatusHandler turns each emitted resource into the Boolean
     * passed to callback.
     */
    fun checkEbResponse(ebId: Long, callback: (Boolean) -> Unit) {
        logger.debug { "Checking EB response: $ebId" }

        val userId = authViewModel.repository.getUserId()
        logger.debug { "User id: $userId" }

        val response = obtaVoViewModel.getEbUserResponse(userId, ebId)
        val onResponse = NoResponseStatusHandler(this, callback)
        response.observe(this) { onResponse(it) }
    }

    /**
     * Does nothing when the device has no Bluetooth adapter or the adapter is already on. On
     * Android 12 and later it first asks for BLUETOOTH_CONNECT, and the enable request follows
     * from that permission's callback; on older versions the enable request is launched directly.
     */
    @SuppressLint("MissingPermission")
    fun checkBluetoothEnabled() {
        val adapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (adapter != null && !adapter.isEnabled) {
            resultContractLogger.debug { "Requesting Bluetooth enable" }

            // The launcher's contract is the one bluetoothEnableLauncher registered; any other
            // contract type stops here with an exception.
            val contract = bluetoothEnableLauncher.contract as? EnableBluetoothRequest
                ?: throw IllegalStateException("Contract must be a ResultContracts.EnableBluetoothRequest.")
            resultContractLogger.debug { "Contract: $contract" }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val launcher = contract.permissionLauncher
                    ?: throw IllegalStateException("No Bluetooth permission launcher found.")
                resultContractLogger.debug { "Requesting Bluetooth permission with $launcher" }

                launcher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                return
            }
            bluetoothEnableLauncher.launch(EnableBluetoothRequest.Request)
        }
    }

    /**
     * Stops the HID service, signs out of Firebase, clears the session and the stored
     * initialization, and marks the user logged out before the login screen opens and this
     * activity finishes. Because the logged-in flag is already false, a 401 handled afterwards
     * calls otherError instead of starting another logout.
     */
    fun logout() {
        logger.debug { "Logging out from ${this@MainActivity}" }

        HidUpdateService.stop(applicationContext)

        firebaseAuth.signOut()

        authViewModel.clearSession()

        // The user's stored initialization goes with it: a guest's screens read none (no QR pass).
        configViewModel.release()

        getSharedPrefs().setLoggedIn(false)

        hideLoading()

        // Stores the default tab, so the next main screen opens on it rather than on the tab the
        // user left.
        inMemoryCacheViewModel.saveSelectedTab(BuildConfig.DEFAULT_TAB)

        val intent = Intent(applicationContext, LoginActivity::class.java)
        // Tells the login screen, through the guest-mode build flag, whether continuing as a guest
        // is offered.
        intent.putExtra("EXTRA_CONTINUE_AS_GUEST", BuildConfig.HAS_GUEST_MODE)
        startActivity(intent)

        finish()
    }

    /**
     * Joins user id, current landlord id and account id with hyphens; this string is the
     * per-account key in both stored JSON maps. Example: 7, 3 and 12 give "7-3-12"; a null part
     * appears as the text null.
     */
    fun getAccountName(): String {
        val userId = authViewModel.repository.getUserId()
        val landlordId = configViewModel.repository.getInitialization().currentLandlordId
        val accountId = authViewModel.repository.getAccountId()
        return "$userId-$landlordId-$accountId"
    }

    /**
     * Returns null when nothing is stored under the key, when the JSON cannot be parsed (the error
     * is logged), or when the map has no entry for the current account.
     */
    fun loadPollingInfo(): PollingInfo? {
        val accountName = getAccountName()
        val key = "_#_${popupCache.name}_#_ma#apmck"
        // The TypeToken keeps the generic map type at run time, which Gson needs to rebuild
        // PollingInfo values instead of untyped maps.
        val type = object : TypeToken<Map<String, PollingInfo>>() {}.type

        cacheLogger.debug { "Loading $key as $type" }

        val json = popupCache.preferences.getString(key, null)
        val cache: Map<String, PollingInfo>? = if (json != null) {
            try {
                val result = Gson().fromJson<Map<String, PollingInfo>>(json, type)
                cacheLogger.debug { "Loaded $key: $result" }
                result
            } catch (e: Exception) {
                cacheLogger.error(e) { "Failed to load $key: $e" }
                null
            }
        } else {
            null
        }

        return cache?.get(accountName)
    }

    /**
     * Checks the tab fragments in TabFragment order and returns the first visible one, looking
     * each up by a tag equal to its class's canonical name; a tab fragment added under another tag
     * is not found.
     */
    fun getVisibleTabFragment(): Fragment? {
        val tags = TabFragment.entries.map { it.fragmentClass.java.canonicalName }

        for (tag in tags) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)

            if (fragment != null && fragment.isVisible) {
                logger.debug { "Visible tab fragment: $fragment" }
                return fragment
            }
        }

        return null
    }

    /** handleResourceError, under the name the event sign-up observer calls (ResourceObserver2). */
    fun handleError(resource: Resource<*>, otherError: () -> Any?) = handleResourceError(resource, otherError)

    /**
     * Only a 401 is handled here. With a logged-in user it shows the unauthorized snackbar and
     * schedules one logout two seconds later; any other code, a missing code, or a 401 while
     * logged out goes to otherError. Example: a 500 calls otherError, and a 401 after logout also
     * calls otherError.
     */
    override fun handleResourceError(resource: Resource<*>, otherError: () -> Any?) {
        logger.debug { "Resource error: $resource" }

        val errorCode = resource.errorCode
        if (errorCode == null || errorCode != 401) {
            otherError()
            return
        }

        if (getSharedPrefs().isLoggedIn()) {
            showSnackbar(R.string.error_unauthorized, isError = true)

            if (logoutJob?.isActive != true) {
                logoutJob = lifecycleScope.launch {
                    delay(2000L)
                    logout()
                }
            }
            return
        }

        otherError()
    }

    /**
     * The order matters: cryptographyManager must already be set so securityGuardManager can be
     * built, and authenticationDelegate needs securityGuardManager. The delegates need
     * dispatchers, and popupCache is created before setContent because the composed dialogs read
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.debug { "onCreate" }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Writes false to a stored preference flag on every creation, including recreations.
        getSharedPrefs().edit {
            putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfSVNfRklSU1RfU1BMQVNI", false)
        }

        firebaseAuth = Firebase.auth

        // Also reset in onResume, so the count starts from zero whenever the activity is created
        // or comes back to the foreground.
        refreshTokenCounterViewModel.resetCounter()

        securityGuardManager = SecurityGuardManager(this, cryptographyManager, buildConfigWrapper)

        // Success is a no-op; any failure shows the unknown-error snackbar with the message it
        // supplies.
        authenticationDelegate = AuthenticationDelegate(
            null,
            this,
            getSharedPrefs(),
            securityGuardManager,
            {},
            { message -> showSnackbar(R.string.error_unknown, message, isError = true) })

        // Only this delegate gets ebListener; the other three are created here but started only in
        // startEbListening.
        ebAllDelegate = EbRtdbDelegate(dispatchers, lifecycleScope, EbRtdbNode.ALL, userProfileViewModel, obtaVoViewModel)
        ebAllDelegate.addListener(ebListener)

        ebInfoDelegate = EbRtdbDelegate(dispatchers, lifecycleScope, EbRtdbNode.BROADCAST_INFO, userProfileViewModel, obtaVoViewModel)

        ebOfficeCountDelegate = EbRtdbDelegate(dispatchers, lifecycleScope, EbRtdbNode.OFFICE_COUNT, userProfileViewModel, obtaVoViewModel)

        ebNoResponseDelegate = EbRtdbDelegate(dispatchers, lifecycleScope, EbRtdbNode.USER_NO_RESPONSE, userProfileViewModel, obtaVoViewModel)

        // Only on a fresh start; after a recreation the fragment manager restores the shown
        // fragments itself, and splashDelayDone stays false.
        if (savedInstanceState == null) {
            val cachedTab = inMemoryCacheViewModel.get("global#KEY_SELECTED_TAB") as TabFragment?
                ?: BuildConfig.DEFAULT_TAB
            // The bottom-navigation listeners are attached only in onResume, so selecting the item
            // here does not itself open a fragment; openFragment below opens the tab.
            binding.bottomNavigationView.selectedItemId = cachedTab.menuId

            val tabFragment = inMemoryCacheViewModel.get("global#KEY_SELECTED_TAB") as TabFragment?
                ?: BuildConfig.DEFAULT_TAB
            openFragment(tabFragment.newFragment)

            lifecycleScope.launch {
                delay(1000L)
                splashDelayDone = true
            }
        }

        // A notification id left in the in-memory cache (onNewIntent stores one when the user was
        // logged out) is read and cleared at once, so it is opened only once.
        val notificationId = inMemoryCacheViewModel.get("global#KEY_NOTIFICATION_ID") as Long?
        inMemoryCacheViewModel.put("global#KEY_NOTIFICATION_ID", null)
        if (notificationId != null) {
            intent.putExtra("LAUNCH_EXTRA_NOTIFICATION_ID", notificationId)
        }

        // onNewIntent runs on a fresh start, and after a recreation only when a cached
        // notification id has been put into the intent.
        if (savedInstanceState == null || notificationId != null) {
            onNewIntent(intent)
        }

        // The cache is named after this class's qualified name and writes to the activity's shared
        // preferences, so its keys live next to the other preferences used here.
        popupCache = object : PreferenceCache {
            override val name: String = MainActivity::class.qualifiedName!!
            override val preferences = this@MainActivity.getSharedPrefs()
            override val codec = DefaultCodec()
        }

        binding.composeView.setContent {
            AppTheme(null, false) {
                SetComposeContent()
            }
        }

        lifecycleScope.launch {
            // Deferred app initialization runs 5 s after creation, and only if the application is
            // a JalletiaApp. It is cancelled if the activity is destroyed first.
            delay(5000L)
            (application as? JalletiaApp)?.initializeDeferred()
        }
    }

    /**
     * The default tab is saved and the last active time reset to 0 before the listener is detached
     * from the ALL delegate.
     */
    override fun onDestroy() {
        inMemoryCacheViewModel.saveSelectedTab(BuildConfig.DEFAULT_TAB)
        getSharedPrefs().setLastActiveTime(0L)
        ebAllDelegate.removeListener(ebListener)
        super.onDestroy()
    }

    /**
     * A notification id of -1 means there is none, and such an intent does nothing. A logged-in
     * user is taken to the marketplace chat or to the notification details, both added without
     * clearing the back stack. Otherwise the id is kept in the in-memory cache and the splash
     * screen opens; a later onCreate hands it on.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val longExtra = intent.getLongExtra("LAUNCH_EXTRA_NOTIFICATION_ID", -1L)
        val notificationId = if (longExtra != -1L) longExtra else null

        logger.debug { "Notification id: $notificationId" }

        val isMarketplaceChat = intent.getBooleanExtra("LAUNCH_EXTRA_IS_MARKETPLACE_CHAT", false)
        if (notificationId != null) {
            logger.debug { "Opening notification" }
            if (getSharedPrefs().isLoggedIn()) {
                if (isMarketplaceChat) {
                    // The chat page opens with no message, empty category and report-reason lists,
                    // and settings built with 0.
                    val settings = MarketplaceSettings(0L)
                    val categories = emptyList<Any>()
                    val reportReasons = emptyList<Any>()
                    val fragment = MarketChatFragment()
                    fragment.arguments = bundleOf(
                        "ARG_MESSAGE" to null,
                        "ARG_CATEGORIES" to categories,
                        "ARG_REPORT_REASONS" to reportReasons,
                        "ARG_SETTINGS" to settings)
                    openFragment(fragment, clearBackStack = false)
                    return
                }

                val fragment = NotificationDetailsFragment()
                fragment.arguments = bundleOf("ARG_NOTIFICATION_ID" to notificationId)
                openFragment(fragment, clearBackStack = false)
                return
            }
            inMemoryCacheViewModel.put("global#KEY_NOTIFICATION_ID", notificationId)
            startActivity(Intent(applicationContext, SplashActivity::class.java))
        }
    }

    /** Routes an intent through onNewIntent; a null intent (as the keyguard result passes) handles nothing. */
    fun handleIntent(intent: Intent?) {
        if (intent != null) onNewIntent(intent)
    }

    /**
     * Unregisters the listener that onResume registers, so preference changes made in the
     * background are not delivered.
     */
    override fun onPause() {
        getSharedPrefs().unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val initialization = configViewModel.repository.getInitialization()
        logger.debug { "Initialization: $initialization" }

        // Each menu item is enabled and shown according to its tab's visible flag on every resume.
        for (tabFragment in TabFragment.entries) {
            binding.bottomNavigationView.menu.findItem(tabFragment.menuId)?.let {
                it.isEnabled = tabFragment.visible
                it.isVisible = tabFragment.visible
            }
        }

        refreshTokenCounterViewModel.resetCounter()

        // Both listeners are attached on every resume, replacing the earlier ones.
        binding.bottomNavigationView.setOnItemReselectedListener(BottomNavReselectListener(this))
        binding.bottomNavigationView.setOnItemSelectedListener(BottomNavItemListener(this))

        // A one-time flag: it is read, then removed with a synchronous commit before the dialog is
        // shown, so the HID message appears at most once per time the flag is set.
        val showHidAlert = getSharedPrefs().getBoolean("HidAlertActivity#KEY_SHOW_HID_MESSAGE", false)
        getSharedPrefs().edit(commit = true) {
            remove("HidAlertActivity#KEY_SHOW_HID_MESSAGE")
        }
        if (showHidAlert) {
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                title = getString(R.string.hid_alert_title),
                message = getString(R.string.hid_alert_message),
                positiveButtonText = getString(R.string.hid_alert_button)
            ).show(
                supportFragmentManager,
                "MainActivity.onResume")
        }

        // Another one-time flag: the registration snackbar shows once and the flag is set back to
        // false.
        if (inMemoryCacheViewModel.get("global#nr") as Boolean? == true) {
            inMemoryCacheViewModel.put("global#nr", false)
            showSnackbar(R.string.you_are_successfully_registered_as_a_tenant)
        }

        getSharedPrefs().registerOnSharedPreferenceChangeListener(preferenceListener)

        // For a signed-in, non-guest user with no stored login type, three seconds after resume
        // the user is prompted according to the device security: biometric login, biometric
        // enrollment, keyguard login, or the keyguard settings when the device is not secured.
        // This repeats on each resume while no login type is stored.
        if (!getSharedPrefs().isGuest()) {
            lifecycleScope.launch {
                delay(3000L)
                val loginType = getSharedPrefs().getLoginType()
                logger.debug { "Login type: $loginType" }
                if (loginType == null) {
                    val securityType = securityGuardManager.getSecurityType()
                    logger.debug { "Security type: $securityType" }
                    when (securityType) {
                        SecurityGuardManager.SecurityType.BIOMETRIC_ENABLED ->
                            authenticationDelegate.promptBiometricLogin(authViewModel.repository.getUsername(), authViewModel.repository.getPassword())

                        SecurityGuardManager.SecurityType.BIOMETRIC_NOT_ENROLLED ->
                            authenticationDelegate.promptBiometricEnrollment(authViewModel.repository.getUsername(), authViewModel.repository.getPassword())

                        SecurityGuardManager.SecurityType.KEYGUARD_ENABLED ->
                            authenticationDelegate.promptKeyguardLogin(authViewModel.repository.getUsername(), authViewModel.repository.getPassword())

                        SecurityGuardManager.SecurityType.DEVICE_NOT_SECURE ->
                            authenticationDelegate.promptKeyguardSettings(authViewModel.repository.getUsername(), authViewModel.repository.getPassword())
                    }
                }
            }
        }

        // Each resume refreshes the community data and starts the chat collection with a new state
        // list; the view model is passed as the lazy delegate from viewModels, not as the
        // instance.
        val uiState = SnapshotStateList<SubjectDetails>()
        val communityUiStateViewModel = viewModels<CommunityUiStateViewModel>()
        communityViewModel.refresh()
        lifecycleScope.launch { ChatCollectionCoroutine(communityUiStateViewModel, this@MainActivity, uiState).run() }
    }

    /**
     * Both dialog flags are cleared on every fragment resume, so neither dialog shows again until
     * the session start-up that follows sets a flag back to true.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        logger.debug { "onResumeFragments" }

        val date = Date()
        initialDialogVisible.value = false
        secondDialogVisible.value = false

        // For a non-guest user, SessionInitializer runs on the main dispatcher with three
        // follow-up handlers; InitialPopupCheckAction receives the date captured above.
        if (!getSharedPrefs().isGuest()) {
            val afterInitialize = InitialPopupCheckAction(this, date)
            val afterSetAccount = AfterSetAccountHandler(this)
            val afterFetchProfile = AfterFetchProfileHandler(this)
            baseLogger.debug { "Initializing session" }
            lifecycleScope.launch(
                Dispatchers.Main,
                block = SessionInitializer(this, afterInitialize, afterSetAccount, afterFetchProfile))
        }
    }

    /**
     * The token listener is added only if it is not already present, so repeated starts do not
     * register it twice. Requires an AccessTokenAuthenticator instance to exist; the !! throws
     * otherwise.
     */
    override fun onStart() {
        super.onStart()

        val registry = AccessTokenAuthenticator.instance!!
        if (!registry.listeners.contains(tokenStatusListener)) {
            registry.listeners.add(tokenStatusListener)
            registry.eventBus.debug { "Listener added to $registry" }
        }

        if (!getSharedPrefs().isGuest()) {
            val user = firebaseAuth.currentUser
            logger.info { "Firebase user: $user" }

            // With a Firebase user, its uid is kept in the in-memory cache; without one, a
            // state-flow collector is launched and the community view model signs in to chat.
            if (user != null) {
                val uid = user.uid
                inMemoryCacheViewModel.put("global#KEY_USER_TOKEN", uid)
                logger.info { "Firebase uid stored" }
            } else {
                lifecycleScope.launch(block = StateFlowCollectLambda(this))
                communityViewModel.signInToChat()
            }
        }
        // The emergency-broadcast listeners that onStop stops.
        startEbListening()

        // Sends one access-usage event on the io dispatcher only when the context is still alive,
        // an access time is stored and non-empty, mobile access is initialized and at least one
        // key exists. A timestamp that is not a number, or a missing project info, throws inside
        // the try and is only logged.
        lifecycleScope.launch(dispatchers.io()) {
            logger.debug { "Sending mobile access log" }
            val logManager = mobileAccessLogManager
            try {
                accessLogLogger.debug { "Preparing access log" }
                val context = logManager.config.contextRef.get()
                if (context != null) {
                    val accessTime = SessionStore.getString(context, "SessionStore.ACCESS_TIME")
                    if (accessTime != null && accessTime.isNotEmpty()) {
                        if (!logManager.config.initialized) {
                            accessLogLogger.debug { "Mobile access not initialized" }
                        } else if (MobileAccessManager.getInstance().getMobileKeys().listMobileKeys().isEmpty()) {
                            accessLogLogger.debug { "No mobile keys" }
                        } else {
                            // The body sent is {projectCode, device{model, brand, OS},
                            // app{version, name}, events[one event]}.
                            val device = JsonObject()
                            device.addProperty("model", Build.MODEL)
                            device.addProperty("brand", Build.BRAND)
                            device.addProperty("OS", Build.VERSION.SDK_INT)

                            val config = logManager.config
                            val app = JsonObject()
                            app.addProperty("version", config.projectInfo!!.appVersion)
                            app.addProperty("name", config.projectInfo!!.appName)

                            val events = JsonArray()
                            val event = JsonObject()
                            // The card number comes from the first listed key only, however many
                            // keys exist.
                            event.addProperty(
                                "cardNo",
                                (MobileAccessManager.getInstance().getMobileKeys().listMobileKeys()[0] as OrigoMobileKey).c())
                            event.addProperty("eventType", "MOBILE_ACCESS_USAGE")
                            val timestamp = SessionStore.getString(context, "SessionStore.ACCESS_TIME")
                            // The access time is read again and parsed as a Long; a value that is
                            // not a number throws NumberFormatException, which the catch below
                            // logs.
                            event.addProperty("timestamp", timestamp?.toLong())
                            val endpointInfo = MobileAccessManager.getInstance().getMobileKeys().getEndpointInfo()
                            event.addProperty("seosId", endpointInfo?.b())
                            event.addProperty("accessType", SessionStore.getString(context, "SessionStore.ACCESS_TYPE"))
                            events.add(event)

                            val body = JsonObject()
                            body.addProperty("projectCode", logManager.config.projectInfo!!.projectCode)
                            body.add("device", device)
                            body.add("app", app)
                            body.add("events", events)
                            accessLogLogger.debug { "Sending access log events" }

                            val projectInfo = logManager.config.projectInfo!!
                            // The request is sent asynchronously with the project token;
                            // AccessLogCallback receives the result, so a network failure does not
                            // reach this catch.
                            ApiClient.eventsApi()
                                .postWithApiKey(BuildConfig.EVENTS_URL, projectInfo.token, body)
                                .enqueue(AccessLogCallback(context))
                        }
                    } else {
                        accessLogLogger.debug { "No access time recorded" }
                    }
                }
            } catch (e: Exception) {
                accessLogLogger.error(e) { "Failed to send access log" }
            }
        }
    }

    /**
     * Undoes onStart: the token listener is removed, a delayed listener start that has not run yet
     * is cancelled, and all four delegates stop, all before super.onStop.
     */
    override fun onStop() {
        val registry = AccessTokenAuthenticator.instance!!
        registry.listeners.remove(tokenStatusListener)
        registry.eventBus.debug { "Listener removed from $registry" }

        ebStartJob?.cancel()
        ebAllDelegate.stopListening()
        ebInfoDelegate.stopListening()
        ebOfficeCountDelegate.stopListening()
        ebNoResponseDelegate.stopListening()

        super.onStop()
    }

    /**
     * InvalidAccountDialogListener handles the OK click.
     */
    fun showInvalidAccountDialog() {
        AlertDialogFragment.AlertDialogFactory.createWithListener(
            title = getString(R.string.error),
            message = getString(R.string.invalid_account),
            positiveButtonText = getString(R.string.ok),
            clickListener = InvalidAccountDialogListener(this)
        ).show(supportFragmentManager, "MainActivity.invalidAccount")
    }

    /** A message dialog with one OK button, as showInvalidAccountDialog shows (SummaryErrorAction). */
    fun showMessageDialog(title: Int, message: String?, cancelable: Boolean = true) {
        // cancelable decides whether back or a tap outside can close the dialog.
        AlertDialogFragment.plus(getString(title), message, getString(R.string.ok)).apply {
            isCancelable = cancelable
        }.show(supportFragmentManager, "MainActivity.messageDialog")
    }

    /**
     * Opens the tab for a menu id and stores it as the selected tab. The first three tabs also
     * reset the stored tab state, COMMUNITY keeps it, and an unknown id does nothing.
     */
    fun showTabForMenuId(menuId: Int) {
        if (menuId == TabFragment.ACCESS.menuId) {
            openFragment(TabFragment.ACCESS.newFragment, false)
            inMemoryCacheViewModel.saveSelectedTab(TabFragment.ACCESS)
            inMemoryCacheViewModel.resetTabState()
        } else if (menuId == TabFragment.ACTIVITIES.menuId) {
            openFragment(TabFragment.ACTIVITIES.newFragment, false)
            inMemoryCacheViewModel.saveSelectedTab(TabFragment.ACTIVITIES)
            inMemoryCacheViewModel.resetTabState()
        } else if (menuId == TabFragment.BUILDING.menuId) {
            openFragment(TabFragment.BUILDING.newFragment, false)
            inMemoryCacheViewModel.saveSelectedTab(TabFragment.BUILDING)
            inMemoryCacheViewModel.resetTabState()
        } else if (menuId == TabFragment.COMMUNITY.menuId) {
            openFragment(TabFragment.COMMUNITY.newFragment, false)
            inMemoryCacheViewModel.saveSelectedTab(TabFragment.COMMUNITY)
        }
    }

    fun removeEbInfoListener(listener: EbInfoListener) {
        ebInfoDelegate.removeListener(listener)
    }

    /**
     * Only the four tab ids are accepted; setting selectedItemId runs the item-selected listener
     * that onResume attached.
     */
    fun selectTabById(menuId: Int) {
        if (menuId == TabFragment.ACCESS.menuId || menuId == TabFragment.ACTIVITIES.menuId || menuId == TabFragment.BUILDING.menuId || menuId == TabFragment.COMMUNITY.menuId) {
            binding.bottomNavigationView.selectedItemId = menuId
        }
    }

    /**
     * Location counts as on only when both the GPS and network providers are enabled, and a
     * provider whose check throws counts as off. Example: GPS on and network off gives false. The
     * dialog is shown once; a stored flag keeps it from appearing again.
     */
    fun checkLocationServices() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        var networkEnabled = false
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }

        val enabled = gpsEnabled && networkEnabled
        deviceLogger.debug { "Location services enabled: $enabled" }

        if (!enabled) {
            val messageShown = getSharedPrefs().getBoolean(
                "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9DQVRJT05fT05fTVNHX1NIT1dO",
                false)
            if (!messageShown) {
                AlertDialogFragment.AlertDialogFactory.createWithListener(
                    title = getString(R.string.title_alert),
                    message = getString(R.string.error_location_services),
                    positiveButtonText = getString(R.string.okay)
                ).show(supportFragmentManager, "MainActivity.showLocationServiceAvailableCheck.1")
                getSharedPrefs().edit {
                    putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9DQVRJT05fT05fTVNHX1NIT1dO", true)
                }
            }
        }
    }

    /**
     * Returns false when the target is already the last fragment. A tab target pops back to the
     * root entry and is opened there; otherwise a deeper stack pops back to the entry named after
     * the class (or one entry when no class is given). With a single entry, it switches to the
     * default tab if another one is selected, or finishes when the default is already selected.
     */
    override fun navigateBackTo(fragmentClass: Class<out Fragment>?): Boolean {
        val defaultTab = BuildConfig.DEFAULT_TAB
        logger.debug { "Default tab: $defaultTab" }
        logger.debug { "Navigating back in $this" }

        val fragmentManager = supportFragmentManager
        logger.debug { "Fragment manager: $fragmentManager" }

        val name = fragmentClass?.name
        logger.debug { "Target: $name" }

        val lastFragment = fragmentManager.fragments.lastOrNull()
        logger.debug { "Last fragment: $lastFragment" }

        var result = false
        if (lastFragment != null && lastFragment.javaClass.name == name) {
            logger.debug { "Already showing $name" }
            return false
        }

        // Logs the back stack only; nothing is changed here.
        for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
            val entry = fragmentManager.getBackStackEntryAt(i)
            logger.debug { "Back stack entry $i: $entry" }
        }

        // Built by reflection, so the target class needs a no-argument constructor;
        // getDeclaredConstructor throws if it has none.
        val newFragment = fragmentClass?.getDeclaredConstructor()?.newInstance()
        logger.debug { "New fragment: $newFragment" }

        if (newFragment != null && TabFragment.fromFragment(newFragment) != null) {
            // A tab page: drop everything above the root before showing it
            while (fragmentManager.backStackEntryCount > 1) {
                logger.debug { "Popping back stack" }
                fragmentManager.popBackStackImmediate()
            }
            logger.debug { "Showing tab fragment $newFragment" }
            openFragment(newFragment, false)
            if (fragmentManager.backStackEntryCount > 1) {
                result = true
            }
        } else if (fragmentManager.backStackEntryCount > 1) {
            val tag = fragmentClass?.name
            logger.debug { "Popping back stack to $tag" }
            if (tag != null) {
                // A flag of 0 pops the entries above the one named tag and keeps that entry; the
                // result is false when no such entry exists and nothing was popped.
                result = fragmentManager.popBackStackImmediate(tag, 0)
                logger.debug { "Popped to tag: $result" }
            } else {
                result = fragmentManager.popBackStackImmediate()
                logger.debug { "Popped back stack" }
            }
        } else if (binding.bottomNavigationView.selectedItemId != defaultTab.menuId) {
            logger.debug { "Selecting default tab $defaultTab" }
            selectTabById(defaultTab.menuId)
        } else {
            finish()
        }

        logger.debug { "Navigated back in $this" }
        return result
    }

    /**
     * Guests never start listening. The job is kept so onStop can cancel it during the two-second
     * wait that applies while splashDelayDone is false.
     */
    fun startEbListening() {
        if (getSharedPrefs().isGuest()) {
            logger.debug { "Guest user, EB listening skipped" }
            return
        }
        ebStartJob = lifecycleScope.launch {
            if (!splashDelayDone) {
                delay(2000L)
            }
            ebAllDelegate.startListening()
            ebInfoDelegate.startListening()
            ebOfficeCountDelegate.startListening()
            ebNoResponseDelegate.startListening()
        }
    }

    /** Stops the four listeners that startEbListening started. */
    fun stopEbListening() {
        ebAllDelegate.stopListening()
        ebInfoDelegate.stopListening()
        ebOfficeCountDelegate.stopListening()
        ebNoResponseDelegate.stopListening()
    }

    /** The fragment shown last, as BaseActivity.replaceFragment finds it. */
    val currentFragment: Fragment? get() = supportFragmentManager.fragments.lastOrNull()

    /**
     * After the mobile keys load (ResourceStateHandler2): starts the NFC and reader connections
     * that open doors with them; the result is MobileKeyLoader's bit mask.
     */
    suspend fun setCatListeners(): Int =
        app.connection.MobileKeyLoader(mobileAccessManager.manager2, applicationContext).loadKeys()

    /** A failed load of a compose screen: its message on the error snackbar. */
    fun showErrorMessage(message: String?) =
        showSnackbar(res.StringResIds.error_unknown, message, isError = true)

    /**
     * Opens the community event details page for event through navigateTo.
     */
    fun openEventDetails(event: com.jalletia.one.community.model.EventInfo) =
        navigateTo(com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.newInstance(event, false))

    /** "Mark as used" on a perk: its redemption screen, as the perks list opens it. */
    fun showPromotionDetails(promotion: com.jalletia.one.community.model.PromotionInfo) =
        navigateTo(app.obtavo.ui.PromoRedemptionFragment().apply { arguments = bundleOf("ARG_PROMO" to promotion) })

    companion object {
        // Plain int constants that the generated helper classes read.
        @JvmField val REQUEST_CODE_NONE = 0
        @JvmField val stable = 0
        @JvmField val DEFAULT_STATE = 0
        @JvmField val LOG_ID = 0
        @JvmField val LOG_CODE = 0
        @JvmField val DEFAULT_TAB = 0
        @JvmField val MainActivity_GeneratedInjector__InjectMembers_IMPL = 0

        // A static bridge that Java callers use to reach storePollingInfo on the given activity.
        @JvmStatic
        fun savePollingInfo(activity: MainActivity, info: PollingInfo?) = activity.storePollingInfo(info)

        /** Called when the popup list is clicked through or closed: see [markPopupsShown]. */
        @JvmStatic
        fun savePopupDate(activity: MainActivity, date: Date, showPopups: MutableState<Boolean>) =
            activity.markPopupsShown(date, showPopups)
    }
}
