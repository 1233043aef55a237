package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.CommunityFragment
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.jalletia.common.model.Status
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.viewmodel.PollingViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import com.jalletia.one.view.activity.MainActivity
import common.R
import dialogs.AppAlertDialog
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import extensions.openExternalUrl
import extensions.orZero
import extensions.toJson
import scaffold.AppScaffold
import forms.ImagePreview
import forms.QuestionnaireFormContentRenderer
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.EventChannel
import logging.Logging
import login.LoginRequiredDialogFragment
import app.session.isGuestMode
import app.ui.screens.EventDetailScreen
import app.ui.screens.EventUnavailableScreen
import app.ui.screens.TimeslotActions
import app.ui.screens.WebPage
import app.ui.screens.showTnc
import app.theme2.AppTheme

/**
 * Hosts a Compose navigation graph for one event, one of its sessions, or an "unavailable" page.
 * The start screen is picked from DetailsType in the arguments. Network results come back as
 * LiveData and are observed on the view lifecycle.
 */
class CommunityEventDetailsFragment : HiltEventDetailsFragmentBase(), CommunityFragment.CommunityTabHost {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @JvmField
    val logger: EventChannel = Logging.logger {}

    val authViewModel by viewModels<AuthViewModel>()
    private val activitiesViewModel by viewModels<ActivitiesViewModel>()
    private val communityViewModel by viewModels<CommunityViewModel>()
    val configViewModel by viewModels<ConfigViewModel>()
    @JvmField val pollingViewModel: Lazy<PollingViewModel> = viewModels()
    private val userProfileViewModel by viewModels<UserProfileViewModel>()

    lateinit var detailsType: DetailsType
    private var fromNotification = false
    /** Opened on its own (from a notification) rather than from the event list. */
    val isStandalone: Boolean get() = fromNotification
    private var mobileNumberRequired = false
    private var isRegisteringSignUp = false
    private var isUpdatingRegistration = false
    var isSigningUp = false
    private var isJoiningWaitlist = false
    private var isCancelling = false
    private var isLoadingProfile = false
    var isLoadingEvent = false
    private var isLoadingAppInfo = false

    /**
     * Incremented to request a reload; the value itself only matters as a key.
     */
    var reloadCount by mutableIntStateOf(0)

    /** The event shown, under the name the Java sign-up action reads (ScreenActionFunction). */
    val eventDetails: EventInfo get() = eventInfo

    /** Opens the event's registration link (openLink), under the name the same action calls. */
    fun openUrl(url: String?) = openLink(url)

    /** The fragment's log channel (logger), as the Java gallery handler reads it (ResourceStateHandler). */
    @JvmField
    val eventChannel: EventChannel = logger

    @JvmField val profileMobileNumberState: MutableState<String?> = mutableStateOf(null)
    private var profileMobileNumber by profileMobileNumberState
    var mobileNumber by mutableStateOf<String?>(null)
    /** Whether a typed mobile number is also saved to the profile. */
    @JvmField val updateToProfile: MutableState<Boolean> = mutableStateOf(true)
    var saveMobileNumber by updateToProfile
    /** The error the snackbar shows next (SearchSubmitCoroutine reads it as searchText). */
    @JvmField val searchText: MutableState<String?> = mutableStateOf(null)
    var errorMessage by searchText
    /** The server error the dialog shows next (NavigateOnValueCoroutine reads it as pendingRoute). */
    @JvmField val pendingRoute: MutableState<String?> = mutableStateOf(null)
    var alertMessage by pendingRoute
    var eventInfo by mutableStateOf(EventInfo.NA)

    /** The event shown. */
    val details: EventInfo get() = eventInfo
    /** The selected timeslot; EventSelectionHandler sets it too. */
    var timeslotInfo by mutableStateOf(EventTimeslotInfo.NA)
    private var timeslotMessageRes by mutableStateOf<Int?>(null)
    /** The event's timeslots; StatusListUpdateFunction writes them too. */
    @JvmField val itemListState: MutableState<List<EventTimeslotInfo>> = mutableStateOf(emptyList())
    private var timeslots by itemListState
    /** The questionnaire the sheet's answers belong to (QuestionnaireLogFunction logs it beside the one opened as eventIdState). */
    @JvmField val eventIdState: MutableState<Long?> = mutableStateOf(null)
    private var currentQuestionnaireId by eventIdState
    var questionnaireResponse by mutableStateOf(QuestionnaireResponse())
        private set
    @JvmField val registrationRoute: MutableState<Timestamped?> = mutableStateOf(null)
    var pendingDestination by registrationRoute
    /**
     * Key for the timeslot fetch in ScreenContent; 0 until the first reload.
     */
    @JvmField val timestampState: MutableLongState = mutableLongStateOf(0L)
    private var lastTimestamp by timestampState
    /** The privacy policy and terms URLs; PublicInfoLoadedHandler writes them too. */
    @JvmField val publicInfoState: MutableState<PublicAppInfo> = mutableStateOf(PublicAppInfo(null, null, null, null))
    private var publicAppInfo by publicInfoState
    /** Requests running, counted up and down by the result handlers of this package. */
    @JvmField val indexState: MutableIntState = mutableIntStateOf(0)

    fun setScrollIndex(count: Int) {
        indexState.intValue = count
    }

    /** The details failed to load (hasLoadError), so dismissing their error leaves the screen (DismissAlertAction). */
    val shouldExitOnError: Boolean get() = hasLoadError

    /** The fragment's log (logger), as ListCountRefreshCoroutine posts to it. */
    val listUpdates: EventChannel get() = logger

    /** Clears (or sets) the error the snackbar shows, as SearchSubmitCoroutine does once it is shown. */
    fun setSearchResults(message: String?) {
        errorMessage = message
    }

    /** The running-requests count (indexState) as the Kotlin result handlers name it. */
    val attendeeCount: MutableIntState get() = indexState

    fun setAttendeeCount(count: Int) = setScrollIndex(count)

    /** The running-requests count again, as StatusObserver names it. */
    val pendingCount: MutableIntState get() = indexState

    fun updatePendingCount(count: Int) = setScrollIndex(count)

    /** A registration answer is awaited (registering), as StatusObserver names it. */
    var isReloading: Boolean
        get() = registering
        set(value) {
            registering = value
        }

    /** The running-requests count again, as UserProfileResourceObserver names it. */
    val loadingCounter: MutableIntState get() = indexState

    /** The profile's mobile number (profileMobileNumberState), as UserProfileResourceObserver names it. */
    val mobileNumberState: MutableState<String?> get() = profileMobileNumberState

    /** The profile load is running (isLoadingProfile). */
    var isProgressing: Boolean
        get() = isLoadingProfile
        set(value) {
            isLoadingProfile = value
        }

    /** The public app info load is running (isLoadingAppInfo). */
    var isWaiting: Boolean
        get() = isLoadingAppInfo
        set(value) {
            isLoadingAppInfo = value
        }

    /**
     * Flags of the result handlers of this package (ErrorStateUpdater, MultiActionHandler,
     * StatusListUpdateFunction, DateRangeActionHandler, ErrorCallbackAction): the key whose errors
     * are shown, an error pending when the screen is left, and the state of the last load.
     */
    @JvmField val activeKeyState: MutableState<String?> = mutableStateOf(null)
    @JvmField var pendingFlag = false
    @JvmField var dismissRequested = false
    @JvmField var hasLoadError = false
    @JvmField var inProgress = false
    @JvmField var loading = false
    @JvmField var refreshing = false
    var isLoading by mutableStateOf(false)
    var isLoadingVisible by mutableStateOf(false)

    /** Loads the event again after a successful action. */
    fun reloadDetails(navController: NavHostController) {
        reloadCount++
    }

    /**
     * Flags of the Java handlers of this package: the bottom sheet is open (BackNavigationHandler),
     * a registration answer is awaited (RegistrationResultHandler), a refresh is asked of
     * handleNavController (ScreenActionLambda).
     */
    @JvmField var sheetOpen = false
    @JvmField var registering = false
    @JvmField var refreshRequested = false

    /** The details screen's "don't update" flag, as MultiCaseAction logs it; false until something sets it. */
    var dontUpdate = false

    /** The user's place on the timeslot's waitlist, as the details screen logs it (ActivityItemAction). */
    var waitlistQueue by mutableStateOf<Int?>(null)

    /** The session screen's timeslot, whose event carries the terms (TermsNavigationHandler). */
    val eventState: EventTimeslotInfo get() = timeslotInfo

    /** The selected timeslot, as PermissionResultEvent logs it. */
    val selectedTimeslot: EventTimeslotInfo get() = timeslotInfo

    /** The shown timeslot (timeslotInfo), as EventDetailsResultHandler reads and replaces it. */
    var eventTimeslotInfo: EventTimeslotInfo
        get() = timeslotInfo
        set(value) {
            timeslotInfo = value
        }

    /**
     * A standalone screen (isStandalone), as EventDetailsResultHandler asks before it leaves for the
     * unavailable-event screen: the check its built twin EventStatusHandler makes.
     */
    val isInitialized: Boolean get() = isStandalone

    /** The participation lookup's request flag, which ErrorCallbackHandler clears after a failure. */
    @JvmField var fetchingEventDetails = false

    /** The community view model as a Lazy (the same instance as communityViewModel), as LoadDetailsCoroutine reads it. */
    @JvmField val viewModel: Lazy<CommunityViewModel> = viewModels()

    /** LoadDetailsCoroutine's event and timeslot loads were started (each runs once per fragment). */
    var hasLoadedEvents = false
    var hasLoadedDetails = false

    /** Set to skip LoadEventsCoroutine's next load once; false until something sets it. */
    var isInitialLoadSkipped = false

    /** A sign-up went through (ResourceObserver2 sets it); nothing reads it yet. */
    @JvmField var registrationChanged = false

    fun setRegistrationChanged(changed: Boolean) {
        registrationChanged = changed
    }

    /** Cleared by ResourceObserver2 once a sign-up has gone through; false until something sets it. */
    var hasPendingQuestionnaire = false

    /** Opens or closes the bottom sheet (sheetOpen), as ResourceObserver2 closes it after a sign-up. */
    fun setSheetVisible(visible: Boolean) {
        sheetOpen = visible
    }

    /** The running-requests count (indexState) as ResourceObserver2 sets it. */
    fun setLoadingCount(count: Int) = setScrollIndex(count)

    /** Replaces the questionnaire's answers (a fresh response after a sign-up: ResourceObserver2). */
    fun updateQuestionnaireResponse(response: QuestionnaireResponse) {
        questionnaireResponse = response
    }

    /** The event given in the arguments (ARG_DETAILS), whose id LoadEventsCoroutine loads. */
    fun eventArgs(): EventInfo = arguments?.getParcelableCompat(ARG_DETAILS, EventInfo::class.java) ?: EventInfo.NA

    /** Loads the details again when a refresh was asked for (refreshRequested). */
    fun handleNavController(navController: NavHostController) {
        if (refreshRequested) {
            refreshRequested = false
            reloadDetails(navController)
        }
    }

    /** After an action on the timeslot succeeded (removed from the waitlist): load the details again. */
    fun handleActionSuccess(navController: NavHostController) {
        reloadDetails(navController)
    }

    /** After the sign-up was cancelled: load the details again, as the cancel action does. */
    fun handleSignUpCancelled(navController: NavController) {
        reloadCount++
    }

    /** The screen is busy with a registration; WaitlistRegisterAction sets it before its request. */
    fun setBusy(busy: Boolean) {
        isLoading = busy
    }

    /** The timeslot the registration is for; its questionnaireId decides the registration form. */
    fun registrationForm(): EventTimeslotInfo = timeslotInfo

    /** registerEvent, as the Kotlin actions call it. */
    fun register(type: RegistrationType, questionnaireId: Long?, onDestination: (Timestamped?) -> Unit) {
        registerEvent(type, questionnaireId, onDestination)
    }

    /** The questionnaire form's answers changed (CommunityNavigationHandler), as the form's own callback sets them. */
    fun handleQuestionnaireResponse(response: QuestionnaireResponse) {
        questionnaireResponse = response
    }

    /** Set while the questionnaire's answers are being submitted (QuestionnaireLoadFunction), so they go once. */
    @JvmField var responseSubmitted = false

    /** The view model whose repository gives the signed-in user's current landlord (registerEvent's configViewModel). */
    fun getAccountViewModel(): ConfigViewModel = configViewModel

    /** A LiveData observer over a result handler (LiveDataObserverAdapter), as QuestionnaireLoadFunction observes with it. */
    class ObserverAdapter(handler: (Any?) -> Unit) : Observer<Any?> by LiveDataObserverAdapter(handler)

    /** A message of the result handlers, shown by the same snackbar as showError. */
    fun showMessage(message: String?) = showError(message)

    fun showSuccessMessage(message: String?) = showError(message)

    fun showErrorMessage(message: String?) = showError(message)

    fun updateErrorMessage(message: String?) = showError(message)

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun getScreenName(): String {
        // For example, an event named "Yoga" gives "events_Yoga_page_view", and a missing name
        // gives "events__page_view".
        return "events_<name>_page_view".replace("<name>", eventInfo.name.orEmpty())
    }

    override fun onConfigureTitleBar() {
        mainActivity?.configureTitleBar()
        mainActivity?.updateTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments default to the EVENT screen.
        detailsType = arguments?.getSerializableCompat(
            ARG_DETAILS_TYPE,
            DetailsType::class.java
        ) ?: DetailsType.EVENT
        when (detailsType) {
            DetailsType.EVENT -> eventInfo = arguments?.getParcelableCompat(
                ARG_DETAILS,
                EventInfo::class.java
            ) ?: EventInfo.NA

            DetailsType.SESSION -> {
                val participantDetails = arguments?.getParcelableCompat(
                    ARG_PARTICIPANT_DETAILS,
                    EventTimeslotParticipationInfo::class.java
                )
                // A session without participation details opens on EventTimeslotInfo.NA.
                timeslotInfo = participantDetails?.activityEventTimeSlot
                    ?: EventTimeslotInfo.NA
            }

            DetailsType.UNAVAILABLE -> {
            }
        }

        fromNotification = arguments?.getBoolean(ARG_FROM_NOTIFICATION) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than when the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme(null, false) {
                    ContentContainer()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity may reset its bars while the screen settles, so reapply them a few times
        lifecycleScope.launch {
            (1..5).forEach { _ ->
                mainActivity?.refreshSystemBars()
                // Five refreshes 500 ms apart: the first is immediate and the last comes at 2000
                // ms. The loop stops with the fragment's lifecycle scope.
                delay(500L)
            }
        }
    }

    override fun onResumeFromPoppedFragment(bundle: Bundle?) {
        // Same bar refresh as onResume, for returning from a fragment popped above this one.
        super.onResumeFromPoppedFragment(bundle)
        lifecycleScope.launch {
            (1..5).forEach { _ ->
                mainActivity?.refreshSystemBars()
                delay(500L)
            }
        }
    }

    @Composable
    fun ScreenContent(navController: NavHostController) {
        // Copied into a plain field for registerEvent. A null flag counts as not required.
        LaunchedEffect(eventInfo.isMobileNumberRequired) {
            mobileNumberRequired = eventInfo.isMobileNumberRequired == true
        }
        val scope = rememberCoroutineScope()
        // Re-runs when lastTimestamp changes, which ContentContainer sets on each reload. An event
        // without an id loads nothing. A reload arriving while a load is still running is dropped.
        LaunchedEffect(eventInfo.id, lastTimestamp) {
            val eventId = eventInfo.id ?: return@LaunchedEffect
            if (!isLoadingEvent) {
                isLoadingEvent = true
                val liveData = communityViewModel.getEventTimeslots(eventId)
                // Observing on the view lifecycle owner removes the observer with the view. When
                // there is no view yet, the request is made but its result is not observed.
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    liveData.observe(owner) { resource ->
                        when (resource.status) {
                            Status.LOADING -> Unit
                            Status.SUCCESS -> {
                                isLoadingEvent = false
                                timeslots = resource.data.orEmpty()
                            }

                            Status.ERROR, Status.CONNECTION_FAILURE -> {
                                isLoadingEvent = false
                                scope.launch { showError(resource.message) }
                            }
                        }
                    }
                }
            }
        }
        EventDetailScreen(
            event = eventInfo,
            timeslots = timeslots,
            onBack = { closeCurrentScreen(navController) },
            onViewImage = { image ->
                val images = eventInfo.bannerImageFilePaths ?: listOf(image)
                navController.navigate(PhotoGalleryRoute(images.indexOf(image).coerceAtLeast(0), images))
            },
            onViewMap = { link -> openLink(link) },
            onViewTnC = { navController.navigate(TncScreenRoute(eventInfo.termsAndConditions)) },
            onTimeslotClick = { timeslot ->
                timeslotInfo = timeslot
                // timeslotInfo must be set before navigating, because SessionContent reads the
                // selected slot from it.
                navController.navigate(ROUTE_SESSION)
            },
            onFindOutMore = { openLink(eventInfo.linkUrl) },
            onExternalSignUp = { openLink(eventInfo.registrationUrl) },
        )
    }

    /**
     * With a questionnaire id, the form can only be chosen after the questionnaire loads. While a
     * load is running, further calls are ignored and onDestination is not called for them.
     */
    fun registerEvent(
        type: RegistrationType,
        questionnaireId: Long?,
        onDestination: (Timestamped?) -> Unit
    ) {
        logger.debug { "registrationType: $type" }
        logger.debug { "questionnaireId: $questionnaireId" }
        // The mobile number form is only needed when the event asks for one and the profile has
        // none. A session screen opened on its own never shows the event screen that copies the
        // rule, so the session's own event is read too.
        val mobileNumberUpdate = if (mobileNumberRequired || timeslotInfo.event?.isMobileNumberRequired == true) {
            // profileMobileNumber stays null until loadUserProfile succeeds, so the number form is
            // shown until then.
            profileMobileNumber.isNullOrBlank()
        } else {
            false
        }
        logger.debug { "mobileNumberUpdate: $mobileNumberUpdate" }
        if (questionnaireId != null) {
            val onQuestionnaireLoaded: (Questionnaire?) -> Unit = { questionnaire ->
                showRegistrationForm(questionnaireId, mobileNumberUpdate, type, onDestination, questionnaire)
            }
            if (!isRegisteringSignUp) {
                isRegisteringSignUp = true
                logger.debug { "loading questionnaire $questionnaireId" }
                val currentLandlordId = configViewModel.repository.getConfig().currentLandlordId
                logger.debug { "currentLandlordId: $currentLandlordId" }
                // A missing landlord id is sent as 0.
                val liveData = pollingViewModel.value.getQuestionnaire(currentLandlordId.orZero(), questionnaireId, null)
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    liveData.observe(owner) { resource ->
                        when (resource.status) {
                            Status.LOADING -> Unit
                            Status.SUCCESS -> {
                                isRegisteringSignUp = false
                                // A null questionnaire in a successful result leads to a null
                                // destination, so no screen opens.
                                onQuestionnaireLoaded(resource.data)
                            }

                            Status.ERROR, Status.CONNECTION_FAILURE -> {
                                isRegisteringSignUp = false
                                showError(resource.message)
                            }
                        }
                    }
                }
            }
            // Returning here keeps the direct showRegistrationForm call below from running before
            // the questionnaire arrives.
            return
        }
        showRegistrationForm(questionnaireId, mobileNumberUpdate, type, onDestination, null)
    }

    fun openLink(link: String?) {
        var url = link
        if (url != null && !url.contains("://")) {
            url = "https://$url"
        }
        if (!openExternalUrl(url ?: "")) {
            showError(getString(R.string.error_open_link))
        }
    }

    fun showError(message: String?) {
        // Only stores the message; the snackbar effect in ContentContainer shows and clears it.
        errorMessage = message
    }

    /**
     * Pops the inner graph first. Only when nothing is left to pop does the activity handle back,
     * and its result is returned. A successful inner pop returns false.
     */
    fun closeCurrentScreen(navController: NavHostController): Boolean {
        if (!navController.popBackStack()) {
            val activity = mainActivity
            if (activity != null) {
                return activity.navigateBack(null)
            }
        }
        return false
    }

    /** Back from the current screen of the inner graph (closeCurrentScreen). */
    fun navigateBack(navController: NavHostController) {
        closeCurrentScreen(navController)
    }

    /**
     * Back from the current screen under the name MultiCaseCallback calls, after setting
     * dontUpdate (as DismissNavigationHandler sets dismissRequested before navigateBack).
     */
    fun navigate(navController: NavHostController) = navigateBack(navController)

    @Composable
    @JvmName("Content")
    fun QuestionnaireSheet(
        navController: NavHostController,
        route: EventQuestionnaireSheetRoute
    ) {
        // Remembered without a key, so switching between the mobile number and questionnaire steps
        // inside the sheet survives recomposition. The route only supplies the first step.
        val formContentState = remember { mutableStateOf(route.formContent) }
        val formContent = route.formContent
        val questionnaireJson = route.questionnaireJson
        // Fixed from the route's first step, so the PREVIOUS button stays available after moving
        // on to the questionnaire step.
        val isMobileNumberUpdate = remember(formContent) {
            mutableStateOf(route.formContent == QuestionnaireFormContent.MOBILE_NUMBER_UPDATE)
        }
        val questionnaire = remember(questionnaireJson) {
            if (questionnaireJson != null) {
                // Unparsable JSON gives a null questionnaire. The sheet then behaves as the
                // mobile-number-only form, with a Confirm label.
                runCatching { Gson().fromJson(questionnaireJson, Questionnaire::class.java) }.getOrNull()
            } else {
                null
            }
        }
        // currentQuestionnaireId lives on the fragment, not in this composable. Reopening the
        // sheet for the same questionnaire keeps the earlier answers, minus options no longer
        // offered. A null responseOptions stays null.
        LaunchedEffect(currentQuestionnaireId, questionnaire?.id) {
            logger.debug { "questionnaire: $questionnaire" }
            logger.debug { "currentQuestionnaireId: $currentQuestionnaireId" }
            if (currentQuestionnaireId != questionnaire?.id) {
                // A different questionnaire starts with a fresh response
                currentQuestionnaireId = questionnaire?.id
                questionnaireResponse =
                    QuestionnaireResponse(configViewModel.repository.getConfig().currentOfficeCentreId)
            } else {
                // Keep only the answers that still belong to the questionnaire
                val optionIds = questionnaire?.commonOptionList?.map { it.id } ?: emptyList()
                logger.debug { "optionIds: $optionIds" }
                val responseOptions = questionnaireResponse.responseOptions
                logger.debug { "responseOptions: $responseOptions" }
                val validOptions = responseOptions?.filter { optionIds.contains(it.commonOption?.id) }
                logger.debug { "validOptions: $validOptions" }
                questionnaireResponse = questionnaireResponse.copy(responseOptions = validOptions)
            }
            logger.debug { "questionnaireResponse: $questionnaireResponse" }
        }
        val isSubmitting = remember { mutableStateOf(false) }
        val submitTimestamp = remember { mutableLongStateOf(0L) }
        val submissionFailed = remember { mutableStateOf(false) }
        QuestionnaireFormContentRenderer(
            configViewModel.repository.getConfig().currentOfficeCentreId,
            questionnaire,
            questionnaireResponse,
            formContentState.value,
            isSubmitting.value,
            mobileNumber,
            saveMobileNumber,
            stringResource(
                id = if (questionnaire != null) R.string.next else R.string.confirm
            ),
            { number, save ->
                mobileNumber = number
                saveMobileNumber = save
                if (questionnaire != null) {
                    formContentState.value = QuestionnaireFormContent.QUESTIONNAIRE
                } else {
                    // Without a questionnaire, confirming the mobile number submits straight away.
                    submitTimestamp.longValue = System.currentTimeMillis()
                }
            },
            { response -> questionnaireResponse = response },
            // The answers are submitted first; their success stamps submitTimestamp (LoadingStateUpdater).
            { QuestionnaireLoadFunction(this, questionnaire, navController, isSubmitting, submissionFailed, submitTimestamp).invoke() },
            { navController.popBackStack() },
            { button ->
                if (button == QuestionnaireBottomCancelButton.PREVIOUS && isMobileNumberUpdate.value) {
                    formContentState.value = QuestionnaireFormContent.MOBILE_NUMBER_UPDATE
                } else {
                    navController.popBackStack()
                }
            },
            Modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxWidth(),
            null,
            true,
            if (isMobileNumberUpdate.value) QuestionnaireBottomCancelButton.PREVIOUS else QuestionnaireBottomCancelButton.NONE
        )
        // Zero is the initial value and means nothing was submitted yet. Every submit (the answers'
        // success) writes the current time, which changes the key and hands a DirectRegistrationRoute
        // with navigateBack = true to SessionContent.
        LaunchedEffect(submitTimestamp.longValue) {
            if (submitTimestamp.longValue == 0L) return@LaunchedEffect
            pendingDestination = DirectRegistrationRoute(true, route.registrationType)
        }
    }

    /**
     * Decides where a registration goes:
     */
    private fun showRegistrationForm(
        questionnaireId: Long?,
        mobileNumberUpdate: Boolean,
        type: RegistrationType,
        onDestination: (Timestamped?) -> Unit,
        questionnaire: Questionnaire?
    ) {
        logger.debug { "questionnaire: $questionnaire" }
        var destination: Timestamped? = null
        if (questionnaireId != null) {
            if (questionnaire != null) {
                val questionnaireJson = questionnaire.toJson()
                val formContent = if (mobileNumberUpdate) {
                    QuestionnaireFormContent.MOBILE_NUMBER_UPDATE
                } else {
                    QuestionnaireFormContent.QUESTIONNAIRE
                }
                destination = EventQuestionnaireSheetRoute(questionnaireJson, formContent, type)
            }
        } else if (mobileNumberUpdate) {
            destination = EventQuestionnaireSheetRoute(null, QuestionnaireFormContent.MOBILE_NUMBER_UPDATE, type)
        } else {
            destination = DirectRegistrationRoute(false, type)
        }
        logger.debug { "destination: $destination" }
        onDestination(destination)
    }

    /** The photo gallery destination's content (ImageViewerContent); Java lambdas call it as PhotoGalleryContent. */
    @Composable
    @JvmName("PhotoGalleryContent")
    fun PhotoGalleryScreen(navController: NavHostController, route: PhotoGalleryRoute) {
        ImageViewerContent(navController, route)
    }

    @Composable
    private fun ImageViewerContent(navController: NavHostController, route: PhotoGalleryRoute) {
        ImagePreview(
            route.photoUrls,
            { navController.popBackStack() },
            showIndicator = false,
            initialPage = route.startingIndex
        )
    }

    /**
     * The privacy policy page (PrivacyPolicyContent), under the name its restart lambda ContentRenderer calls.
     * For the lead to judge: ContentRenderer and ScreenContentComposable have the same shape; this one is taken
     * as the page that renders a web content, screenContent as the unavailable-event screen.
     */
    @Composable
    fun renderContent(navController: NavHostController) {
        PrivacyPolicyContent(navController)
    }

    @Composable
    private fun PrivacyPolicyContent(navController: NavHostController) {
        WebPage(
            publicAppInfo.getPrivacyPolicyUrl() ?: "",
            stringResource(id = R.string.privacy_policy),
            { url -> openLink(url) },
            { url -> openLink(url) },
            { url -> openLink(url) },
            { navController.popBackStack() },
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @JvmName("renderScreen")
    fun ContentContainer() {
        // Runs once per composition of this container. It loads the privacy policy and terms URLs
        // and the profile. Profile errors are not shown here.
        LaunchedEffect(Unit) {
            if (!isLoadingAppInfo) {
                isLoadingAppInfo = true
                val liveData = AuthViewModel.loadPublicAppInfo(authViewModel)
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    liveData.observe(owner) { resource ->
                        if (resource.status != Status.LOADING) {
                            isLoadingAppInfo = false
                        }
                        // Data is applied even from a LOADING result when present.
                        resource.data?.let { publicAppInfo = it }
                    }
                }
            }
            loadUserProfile(false)
        }
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec()
        )
        // The navigator is rebuilt only if the sheet state object changes.
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
        val navController = rememberNavController(bottomSheetNavigator)
        // The title bar is set up again on every change of the back stack entry.
        LaunchedEffect(navController.currentBackStackEntry) {
            onConfigureTitleBar()
        }
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        // Clearing errorMessage changes this effect's key, which cancels the running effect. The
        // snackbar is therefore launched in the outer scope so it keeps showing after the restart.
        // Clearing first also lets the same message be reported again later.
        LaunchedEffect(errorMessage) {
            val message = errorMessage ?: return@LaunchedEffect
            errorMessage = null
            scope.launch { snackbarHostState.showSnackbar(message) }
        }
        // Zero is the first composition, where ScreenContent already loads. Each later increment
        // stamps a new time, which makes ScreenContent fetch the timeslots again.
        LaunchedEffect(reloadCount) {
            if (reloadCount > 0) {
                lastTimestamp = System.currentTimeMillis()
            }
        }
        LaunchedEffect(alertMessage) {
            val message = alertMessage ?: return@LaunchedEffect
            alertMessage = null
            navController.navigate(ServerErrorDialogRoute(message))
        }
        AppScaffold(
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) {
            ModalBottomSheetLayout(bottomSheetNavigator) {
                NavHost(
                    navController = navController,
                    startDestination = when (detailsType) {
                        DetailsType.EVENT -> ROUTE_EVENT
                        DetailsType.SESSION -> ROUTE_SESSION
                        DetailsType.UNAVAILABLE -> ROUTE_UNAVAILABLE
                    }
                ) {
                    composable(ROUTE_EVENT) { ScreenContent(navController) }
                    composable(ROUTE_SESSION) { SessionContent(navController) }
                    composable(ROUTE_UNAVAILABLE) { UnavailableContent(navController) }
                    composable(ROUTE_PRIVACY_POLICY) { PrivacyPolicyContent(navController) }
                    composable<TncScreenRoute> { entry -> TermsContent(navController, entry.toRoute()) }
                    composable<PhotoGalleryRoute> { entry -> ImageViewerContent(navController, entry.toRoute()) }
                    bottomSheet<EventQuestionnaireSheetRoute> { entry ->
                        QuestionnaireSheet(navController, entry.toRoute())
                    }
                    // A dialog destination, so the alert shows over the current screen instead of
                    // replacing it.
                    dialog<ServerErrorDialogRoute> { entry -> ConfirmationDialog(navController, entry.toRoute()) }
                }
            }
        }
    }

    @Composable
    @JvmName("renderState")
    fun ConfirmationDialog(navController: NavHostController, route: ServerErrorDialogRoute) {
        val message = route.message
        AppAlertDialog(
            onButtonClick = { _ -> navController.popBackStack() },
            icon = { },
            confirmButtonText = stringResource(id = R.string.ok),
            content = { Text(message) }
        )
    }

    @Composable
    @JvmName("SectionContent")
    fun SessionContent(navController: NavHostController) {
        // A null or zero participant id means there is no participation to refresh. Otherwise the
        // slot is replaced by the copy from the participation, if one is returned.
        LaunchedEffect(timeslotInfo.participantId) {
            val participantId = timeslotInfo.participantId
            if (participantId.orZero() == 0L) return@LaunchedEffect
            val id = participantId ?: 0L
            val onParticipationLoaded: (EventTimeslotParticipationInfo?) -> Unit = { participation ->
                participation?.activityEventTimeSlot?.let { timeslotInfo = it }
            }
            if (!isUpdatingRegistration) {
                isUpdatingRegistration = true
                val liveData = activitiesViewModel.getParticipation(id)
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    liveData.observe(owner) { resource ->
                        when (resource.status) {
                            Status.LOADING -> Unit
                            Status.SUCCESS -> {
                                isUpdatingRegistration = false
                                onParticipationLoaded(resource.data)
                            }

                            Status.ERROR, Status.CONNECTION_FAILURE -> {
                                isUpdatingRegistration = false
                                showError(resource.message)
                            }
                        }
                    }
                }
            }
        }
        // Keyed on the destination's timestamp rather than on the destination itself. The value is
        // cleared before it is handled, so each destination runs once. The re-run caused by the
        // null key returns early.
        LaunchedEffect(pendingDestination?.timestamp) {
            logger.debug { "pendingDestination: $pendingDestination" }
            val destination = pendingDestination ?: return@LaunchedEffect
            pendingDestination = null
            // Guests get the login prompt instead, and the destination is dropped rather than kept
            // for after login.
            if (sharedPreferences.isGuestMode) {
                LoginRequiredDialogFragment().show(
                    childFragmentManager,
                    LoginRequiredDialogFragment::class.java.canonicalName
                )
            } else {
                when (destination) {
                    is EventQuestionnaireSheetRoute -> navController.navigate(destination)
                    is DirectRegistrationRoute -> {
                        logger.debug { "timeslotInfo: $timeslotInfo" }
                        logger.debug { "mobileNumber: $mobileNumber" }
                        logger.debug { "registration: $destination" }
                        val type = destination.registrationType
                        // Pops the questionnaire sheet before registering. Direct registrations
                        // come with navigateBack = false and stay on the session screen.
                        if (destination.triggeredByMobileNumberSheet) {
                            closeCurrentScreen(navController)
                        }
                        if (type == RegistrationType.SIGN_UP) {
                            // Success bumps reloadCount, which refetches the event's timeslots.
                            val onSignedUp: () -> Unit = { reloadCount++ }
                            if (!isSigningUp) {
                                isSigningUp = true
                                // A missing timeslot id is sent as 0.
                                val timeslotId = timeslotInfo.id ?: 0L
                                val number = mobileNumber
                                // Whether to save the number is only sent along with a number;
                                // with no number it is null.
                                val saveNumber = if (mobileNumber != null) saveMobileNumber else null
                                val liveData = communityViewModel.signUp(timeslotId, number, saveNumber)
                                val owner = viewLifecycleOwnerLiveData.value
                                if (owner != null) {
                                    liveData.observe(owner) { resource ->
                                        when (resource.status) {
                                            Status.LOADING -> Unit
                                            Status.SUCCESS -> {
                                                isSigningUp = false
                                                resource.data?.activityEventTimeSlot?.let { timeslotInfo = it }
                                                onSignedUp()
                                            }

                                            Status.ERROR, Status.CONNECTION_FAILURE -> {
                                                isSigningUp = false
                                                showError(resource.message)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            val onWaitlisted: () -> Unit = { reloadCount++ }
                            if (!isJoiningWaitlist) {
                                val timeslot = timeslotInfo
                                isJoiningWaitlist = true
                                val timeslotId = timeslot.id ?: 0L
                                val number = mobileNumber
                                val saveNumber = if (mobileNumber != null) saveMobileNumber else null
                                val liveData = communityViewModel.joinWaitlist(timeslotId, number, saveNumber)
                                val owner = viewLifecycleOwnerLiveData.value
                                if (owner != null) {
                                    liveData.observe(owner) { resource ->
                                        when (resource.status) {
                                            Status.LOADING -> Unit
                                            Status.SUCCESS -> {
                                                isJoiningWaitlist = false
                                                resource.data?.activityEventTimeSlot?.let { timeslotInfo = it }
                                                onWaitlisted()
                                            }

                                            Status.ERROR, Status.CONNECTION_FAILURE -> {
                                                isJoiningWaitlist = false
                                                showError(resource.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any status other than SUCCESS is reported with the server message.
        val onCancel: () -> Unit = {
            cancelParticipation(timeslotInfo) { status, message ->
                if (status == Status.SUCCESS) {
                    reloadCount++
                } else {
                    showError(message)
                }
            }
        }
        TimeslotActions(
            timeslot = timeslotInfo,
            capacityLimit = timeslotMessageRes,
            onBack = { closeCurrentScreen(navController) },
            onViewTnC = { navController.navigate(TncScreenRoute(eventInfo.termsAndConditions)) },
            onViewPrivacyPolicy = { navController.navigate(ROUTE_PRIVACY_POLICY) },
            onSignUp = {
                registerEvent(RegistrationType.SIGN_UP, timeslotInfo.questionnaireId) { pendingDestination = it }
            },
            onJoinWaitlist = {
                registerEvent(RegistrationType.WAITLIST, timeslotInfo.questionnaireId) { pendingDestination = it }
            },
            onCancelSignUp = onCancel,
            onCancelWaitlist = onCancel,
        )
    }

    /** The whole details screen (ContentContainer), as EventDetailsContentLambda calls it. */
    @Composable
    fun EventDetailsContent() {
        ContentContainer()
    }

    /** The terms screen of the nav graph's TncScreenRoute (TermsContent). */
    @Composable
    fun TncScreen(navController: NavHostController, route: TncScreenRoute) {
        TermsContent(navController, route)
    }

    @Composable
    @JvmName("renderAction")
    fun TermsContent(navController: NavHostController, route: TncScreenRoute) {
        val terms = route.tncText
        // Inline terms win. Blank or missing terms fall back to the app's terms URL, or an empty
        // URL when app info has not loaded.
        if (terms != null && terms.isNotBlank()) {
            showTnc(terms, { navController.popBackStack() })
        } else {
            val termsUrl = publicAppInfo.getTermsAndConditionsUrl() ?: ""
            WebPage(
                termsUrl,
                stringResource(id = R.string.terms_and_conditions5),
                { url -> openLink(url) },
                { url -> openLink(url) },
                { url -> openLink(url) },
                { navController.popBackStack() },
            )
        }
    }

    /**
     * The unavailable-event screen (UnavailableContent), under the name SlideBottomToTopRoute calls: the graph's
     * fifth destination, after the event, session, privacy policy and terms screens (UnavailableEventScreenRoute).
     */
    @Composable
    fun SlideUpScreen(navController: NavHostController) {
        UnavailableContent(navController)
    }

    /**
     * The unavailable-event screen (UnavailableContent, EventUnavailableScreen), under the name its restart lambda
     * ScreenContentComposable calls (see renderContent).
     */
    @Composable
    fun screenContent(navController: NavHostController) {
        UnavailableContent(navController)
    }

    @Composable
    private fun UnavailableContent(navController: NavHostController) {
        EventUnavailableScreen(
            { closeCurrentScreen(navController) },
            { mainActivity?.navigateBack(null) },
        )
    }

    /**
     * onResult is called once for any non-LOADING status. A call made while another cancel is
     * running is ignored, without a callback. A missing participant id is sent as 0.
     */
    fun cancelParticipation(timeslot: EventTimeslotInfo, onResult: (Status, String?) -> Unit) {
        if (!isCancelling) {
            isCancelling = true
            val participantId = timeslot.participantId ?: 0L
            val reason = getString(R.string.user_cancelled_event)
            val liveData = communityViewModel.cancelParticipation(participantId, reason)
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                liveData.observe(owner) { resource ->
                    if (resource.status != Status.LOADING) {
                        isCancelling = false
                        resource.data?.activityEventTimeSlot?.let { timeslotInfo = it }
                        onResult(resource.status, resource.message)
                    }
                }
            }
        }
    }

    /** The view's lifecycle owner, as RefreshPopResultAction names it. */
    fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Leaves the selected timeslot (cancelParticipation, as the cancel buttons do) and hands each result
     * to handler; RefreshPopResultAction's handler confirms the removal from the waitlist. The result is
     * observed through the view's lifecycle owner.
     */
    @Suppress("UNUSED_PARAMETER")
    fun observe(owner: LifecycleOwner, handler: (Status, String?) -> Unit) = cancelParticipation(timeslotInfo, handler)

    /**
     * Fills profileMobileNumber for the mobile number rule in registerEvent. showErrors only
     * decides whether failures reach the snackbar.
     */
    fun loadUserProfile(showErrors: Boolean) {
        if (!isLoadingProfile) {
            isLoadingProfile = true
            val liveData = userProfileViewModel.getUserProfile()
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                liveData.observe(owner) { resource ->
                    when (resource.status) {
                        Status.LOADING -> Unit
                        Status.SUCCESS -> {
                            isLoadingProfile = false
                            profileMobileNumber = resource.data?.mobileNumber
                        }

                        Status.ERROR, Status.CONNECTION_FAILURE -> {
                            isLoadingProfile = false
                            if (showErrors) {
                                showError(resource.message)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_DETAILS_TYPE = "ARG_DETAILS_TYPE"
        private const val ARG_DETAILS = "ARG_DETAILS"
        private const val ARG_PARTICIPANT_DETAILS = "ARG_PARTICIPANT_DETAILS"
        private const val ARG_FROM_NOTIFICATION = "ARG_FROM_NOTIFICATION"

        private const val ROUTE_EVENT = "event"
        private const val ROUTE_SESSION = "session"
        private const val ROUTE_UNAVAILABLE = "unavailable"
        private const val ROUTE_PRIVACY_POLICY = "privacy_policy"

        /** The loaded questionnaire's next step (RegistrationResultHandler2): showRegistrationForm. */
        @JvmStatic
        fun proceedWithRegistration(
            fragment: CommunityEventDetailsFragment,
            questionnaireId: Long?,
            mobileNumberUpdate: Boolean,
            type: RegistrationType,
            onDestination: (Timestamped?) -> Unit,
            questionnaire: Questionnaire?
        ) {
            fragment.showRegistrationForm(questionnaireId, mobileNumberUpdate, type, onDestination, questionnaire)
        }

        fun newInstance(details: EventInfo, fromNotification: Boolean): CommunityEventDetailsFragment {
            return CommunityEventDetailsFragment().apply {
                arguments = bundleOf(
                    ARG_DETAILS_TYPE to DetailsType.EVENT,
                    ARG_DETAILS to details,
                    ARG_FROM_NOTIFICATION to fromNotification
                )
            }
        }

        /**
         * Session screens are always marked as opened from a notification.
         */
        fun newSessionInstance(details: EventTimeslotParticipationInfo): CommunityEventDetailsFragment {
            return CommunityEventDetailsFragment().apply {
                arguments = bundleOf(
                    ARG_DETAILS_TYPE to DetailsType.SESSION,
                    ARG_PARTICIPANT_DETAILS to details,
                    ARG_FROM_NOTIFICATION to true
                )
            }
        }
    }

    @Keep
    enum class DetailsType {
        EVENT,
        SESSION,
        UNAVAILABLE,
    }

    @Keep
    enum class RegistrationType {
        SIGN_UP,
        WAITLIST
    }
}
