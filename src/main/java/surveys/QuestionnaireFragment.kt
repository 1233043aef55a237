/*
 * Hosts a Compose navigation graph inside a fragment that lists survey templates in two tabs,
 * opens a questionnaire, keeps and submits its answers, and shows error, confirm and completion
 * screens. onCreate reads the launch arguments and builds the preference-backed response cache,
 * onCreateView mounts ContentContainerHost, and that host routes between the screen composables
 * defined here. Mutable state fields on the fragment (tab indices, sorting, paging flows, the
 * loaded questionnaire, snackbar and dialog messages) are shared by those screens and can be set
 * from outside. Effects in the host turn message values into a snackbar or an error destination.
 * Cached answers are read from SharedPreferences as JSON maps keyed by the office centre, landlord
 * and user ids.
 */
package surveys

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.polling.viewmodel.PollingViewModel
import com.jalletia.one.ui.components.QuestionnaireFormContent
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AppAlertDialog
import extensions.orZero
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import rx.LazyFactory as AppLoggers
import res.R
import scaffold.AppScaffold
import app.store.KeyValueStore
import app.state.MapKeyValueStore as DefaultKeyValueStore
import app.navigation.graph.DismissOrBackAction
import app.navigation.graph.HiltInjectedScreenFragment
import app.navigation.graph.NavigateOrDismissAction
import surveyscreens.QuestionnaireContent
import surveyscreens.SurveyCompletedContent
import surveyscreens.SurveyTabsScreen
import app.theme2.AppTheme

@AndroidEntryPoint
class QuestionnaireFragment : HiltInjectedScreenFragment() {

    private val logger = AppLoggers.create {}
    /**
     * The same logger instance as the private field; analyticsLogger below returns it too.
     */
    val events get() = logger

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Each view model is scoped to this fragment through viewModels(), so it lives as long as the
     * fragment, not the activity.
     */
    private val authViewModel: AuthViewModel by viewModels()
    internal val configViewModel: ConfigViewModel by viewModels()
    internal val pollingViewModel: PollingViewModel by viewModels()

    /**
     * Guards QuestionnaireScreen's load so a second loadQuestionnaire call is not started while
     * one is being observed; isFetching reads and writes this same value.
     */
    private var isLoadingResponse = false
    @JvmField internal var isSubmitting = false
    private var isSubmitted = false

    @JvmField var fromNotification = false
    /**
     * Set only for a notification launch; the notification start route then carries it as the
     * template's questionnaireId.
     */
    private var questionnaireId: Long? = null

    private lateinit var responseCache: ResponseCache

    /**
     * A non-null string here is shown once as a snackbar and then reset by the host, so setting
     * the same text again later shows it again.
     */
    internal val snackbarMessage = mutableStateOf<String?>(null)
    /**
     * A non-null string opens ErrorRoute with that text, after which the host resets it to null.
     */
    internal val dialogMessage = mutableStateOf<String?>(null)

    /**
     * The tab the survey list shows and loads for: 0 loads open surveys, 1 answered ones, and any
     * other value loads nothing.
     */
    val sortTabIndex = mutableIntStateOf(0)

    private val sorting = mutableStateOf(SurveySorting.NEWEST)

    /**
     * The host copies each new value into sortTabIndex, while taps on the tabs change only
     * sortTabIndex, so the two can differ after a tap.
     */
    @JvmField val tabIndex = mutableIntStateOf(0)
    fun setTabIndex(value: Int) {
        tabIndex.intValue = value
    }

    /** The count of running requests that the polling observers keep. */
    @JvmField internal var loadingCount: Int = 0

    /** The flag the fetch observers (ResourceStatusObserver, FetchErrorAction) clear; isLoadingResponse holds it. */
    internal var isFetching: Boolean
        get() = isLoadingResponse
        set(value) { isLoadingResponse = value }

    /**
     * Both start as a finished, empty paging stream, so the lists render nothing until
     * SurveysScreen swaps in the view model's flow.
     */
    private val openSurveysFlow = mutableStateOf<Flow<PagingData<QuestionnaireTemplate>>>(emptyPagingFlow())
    private val answeredSurveysFlow = mutableStateOf<Flow<PagingData<QuestionnaireTemplate>>>(emptyPagingFlow())

    /**
     * Filled by the loadQuestionnaire observer; QuestionnaireContent renders whatever it holds,
     * starting from an empty Questionnaire.
     */
    @JvmField val questionnaire = mutableStateOf(Questionnaire())
    @JvmField internal val formContent = mutableStateOf(QuestionnaireFormContent.QUESTIONNAIRE)

    /**
     * The Compose scaffold pads for the system bars itself, and the activity's own title and
     * navigation bars are hidden here.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.hideTitleBar()
        getMainActivity()?.hideNavigationBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to be built after injection, because ResponseCache reads sharedPreferences when it
        // is constructed.
        responseCache = ResponseCache()
        // Missing arguments or a missing key both give false, so a plain launch starts at the
        // survey list.
        this.fromNotification = arguments?.getBoolean(ARG_FROM_NOTIFICATION) ?: false
        if (this.fromNotification) {
            // Bundle.getLong returns 0 for an absent key, so a notification launch without an id
            // yields 0 here rather than null.
            this.questionnaireId = arguments?.getLong(ARG_QUESTIONNAIRE_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so
            // Compose state lives until the fragment's view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme(null, false) { ContentContainerHost() } }
        }
    }

    @Composable
    fun ContentContainerHost() {
        val navController = rememberNavController()
        LaunchedEffect(navController.currentBackStackEntry) {
            logger.debug { navController.currentDestination?.route }
        }
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the message, so it runs for each new non-null value; the snackbar is shown in
        // the remembered scope, so resetting the value, which cancels this effect, does not cancel
        // the snackbar.
        LaunchedEffect(snackbarMessage.value) {
            snackbarMessage.value?.let { message ->
                scope.launch { snackbarHostState.showSnackbar(message) }
                snackbarMessage.value = null
            }
        }
        // Runs on the first composition and on every change of tabIndex, moving the visible tab to
        // match.
        LaunchedEffect(tabIndex.intValue) {
            sortTabIndex.intValue = tabIndex.intValue
        }
        // Each non-null message becomes an ErrorRoute on top of the current screen, and resetting
        // it lets the same text open the dialog again later.
        LaunchedEffect(dialogMessage.value) {
            dialogMessage.value?.let { message ->
                navController.navigate(ErrorRoute(message))
                dialogMessage.value = null
            }
        }
        AppScaffold(
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            NavHost(navController, startDestination = if (fromNotification) QuestionnaireRoute(Gson().toJson(QuestionnaireTemplate(questionnaireId = questionnaireId))) else SurveysRoute, modifier = Modifier.padding(padding)) {
                composable<SurveysRoute> { SurveysScreen(navController) }
                composable<QuestionnaireRoute> { entry -> QuestionnaireScreen(navController, entry.toRoute()) }
                composable<ErrorRoute> { entry -> ErrorDialog(navController, entry.toRoute()) }
                composable<ConfirmRoute> { ConfirmDialog(navController) }
                composable<SurveyCompletedRoute> { SurveyCompletedScreen(navController) }
            }
        }
    }

    @Composable
    fun QuestionnaireScreen(navController: NavHostController, route: QuestionnaireRoute) {
        // Resets the form mode each time this screen enters composition; because the cached
        // response below is keyed on formContent, a change here reads the cache again.
        LaunchedEffect(Unit) {
            this@QuestionnaireFragment.formContent.value = QuestionnaireFormContent.QUESTIONNAIRE
        }
        // Invalid JSON gives null instead of throwing, and a null template makes the load effect
        // below go to the survey list.
        val questionnaireTemplate = remember(route.templateJson) {
            runCatching { Gson().fromJson(route.templateJson, QuestionnaireTemplate::class.java) }.getOrNull()
        }
        logger.debug { questionnaireTemplate }

        // A cached response is only reused when it belongs to the template being shown
        val questionnaireResponse = remember(formContent.value) {
            // For example, a cached id of 42 under this user's key and a template id of 42 restore
            // the saved answers; any other id, or no cache entry, starts with none.
            mutableStateOf(
                if (getCachedOfficeCentreId() == questionnaireTemplate?.id) getCachedResponse() else null
            )
        }
        logger.debug { questionnaireResponse.value }

        // Keyed on the template id, so opening another template cancels this effect, which
        // releases the flag, and starts a new load.
        LaunchedEffect(questionnaireTemplate?.id) {
            // Falls back to questionnaireId when id is null, which is the case the notification
            // start route relies on.
            val templateId = questionnaireTemplate?.id ?: questionnaireTemplate?.questionnaireId
            logger.debug { templateId }
            if (templateId != null) {
                val onQuestionnaireLoaded = { loaded: Questionnaire -> questionnaire.value = loaded }
                // This flag lets only one loadQuestionnaire call start while it is set; it is
                // cleared once the questionnaire is loaded or this screen is left.
                if (!isLoadingResponse) {
                    isLoadingResponse = true
                    logger.debug { templateId }
                    val currentLandlordId = configViewModel.repository.getInitializationResponse().currentLandlordId
                    logger.debug { currentLandlordId }
                    val liveData = pollingViewModel.loadQuestionnaire(
                        currentLandlordId.orZero(),
                        templateId,
                        if (fromNotification) true else null)
                    // Every emission updates the shown questionnaire and clears the flag; the
                    // observer stays attached, so later emissions keep updating it.
                    val observer = Observer<Questionnaire> { loaded -> onQuestionnaireLoaded(loaded); isLoadingResponse = false }
                    // Bound to the view's lifecycle owner, so LiveData stops delivering once the
                    // fragment's view is destroyed.
                    viewLifecycleOwnerLiveData.value?.let { owner ->
                        liveData.observe(owner, observer)
                    }
                    try {
                        // Suspends until the effect is cancelled by leaving the screen or a new
                        // template id, so the finally block is the one place that detaches the
                        // observer and releases the flag.
                        awaitCancellation()
                    } finally {
                        liveData.removeObserver(observer)
                        isLoadingResponse = false
                    }
                }
            } else {
                // With no id to load, the survey list is opened instead.
                navController.navigate(SurveysRoute)
            }
        }

        // The lambdas handle back, storing each edited response, submitting, and opening
        // ConfirmRoute; on submit a null questionnaire or office centre id is sent as 0, and with
        // no answers nothing is sent but the completion screen still opens.
        QuestionnaireContent(
            configViewModel.repository.getInitializationResponse().currentOfficeCentreId,
            questionnaire.value,
            questionnaireResponse.value,
            formContent.value,
            stringResource(R.string.return_to_list),
            { onNavigationChanged(navController) },
            { response -> questionnaireResponse.value = response },
            {
                // The answers are submitted, then the response is cleared before leaving, so the
                // completion screen does not sit over a stale answer.
                questionnaireResponse.value?.let { response ->
                    pollingViewModel.submitResponse(questionnaire.value.id ?: 0L,
                        configViewModel.repository.getInitializationResponse().currentOfficeCentreId ?: 0L, response)
                }
                questionnaireResponse.value = null
                // When SurveysRoute is on the back stack, popUpTo removes everything above it, so
                // leaving the completion screen returns to the list rather than the submitted
                // form.
                navController.navigate(SurveyCompletedRoute) { popUpTo(SurveysRoute) }
            },
            { navController.navigate(ConfirmRoute) },
            null)
    }

    @Composable
    fun SurveysScreen(navController: NavHostController) {
        logger.debug { sorting.value }
        // Runs again whenever the tab or sorting changes and replaces only that tab's flow; for
        // example, tab 1 with NEWEST asks for answered templates with NEWEST's order and
        // properties, while tab 0 keeps its last flow.
        LaunchedEffect(sortTabIndex.intValue, sorting.value) {
            val selectedTab = sortTabIndex.intValue
            val selectedSorting = sorting.value
            logger.debug { selectedTab }
            logger.debug { selectedSorting }
            if (selectedTab == 0) {
                openSurveysFlow.value = pollingViewModel.getPagedTemplates(
                    false, selectedSorting.sortOrder, selectedSorting.sortProperties)
            } else if (selectedTab == 1) {
                answeredSurveysFlow.value = pollingViewModel.getPagedTemplates(
                    true, selectedSorting.sortOrder, selectedSorting.sortProperties)
            }
        }

        // Both lists are collected on every composition, though one tab shows at a time; assigning
        // a new flow starts a new collection.
        val openSurveys = openSurveysFlow.value.collectAsLazyPagingItems()
        val answeredSurveys = answeredSurveysFlow.value.collectAsLazyPagingItems()

        // Tab taps write sortTabIndex, which reruns the effect above; a refresh reloads both lists
        // whichever tab asked; picking a sort writes sorting; choosing a template opens
        // QuestionnaireRoute with it as JSON.
        SurveyTabsScreen(
            sortTabIndex.intValue,
            sorting.value,
            openSurveys,
            answeredSurveys,
            { index -> sortTabIndex.intValue = index },
            { _ ->
                openSurveys.refresh()
                answeredSurveys.refresh()
            },
            { newSorting -> sorting.value = newSorting },
            { onNavigationChanged(navController) },
            { template, _ -> navController.navigate(QuestionnaireRoute(Gson().toJson(template))) },
            null)
    }

    @Composable
    fun ErrorDialog(navController: NavHostController, route: ErrorRoute) {
        val message = route.message
        // Dismissing goes through onNavigationChanged, which pops this dialog, or hands back to
        // the activity if the dialog is the only entry.
        AppAlertDialog(
            { _ -> onNavigationChanged(navController) },
            null,
            { Text(stringResource(R.string.an_issue_has_occurred)) },
            stringResource(R.string.ok),
            content = { Text(message) })
    }

    @Composable
    fun ConfirmDialog(navController: NavHostController) {
        // The dialog is always popped first; on "yes" onNavigationChanged then pops the
        // questionnaire too, so "yes" leaves the form and "no" returns to it.
        AppAlertDialog(
            { confirmed ->
                navController.popBackStack()
                if (confirmed) onNavigationChanged(navController)
            },
            null,
            { Text(stringResource(R.string.confirm_delete)) },
            stringResource(R.string.yes),
            null,
            stringResource(R.string.no),
            content = {})
    }

    @Composable
    fun SurveyCompletedScreen(navController: NavHostController) {
        SurveyCompletedContent(
            { DismissOrBackAction(this, navController).invoke() },
            { NavigateOrDismissAction(this, navController).invoke() },
            null)
    }

    /** The questionnaire on screen (PollingSubmitAction reads it when the submit prompt is confirmed). */
    internal val questionnaireState get() = questionnaire

    /** The logger the submit prompt's action logs through. */
    internal val analyticsLogger get() = logger

    /** Closes the dialog destination on top of the questionnaire's navigation. */
    internal fun dismissDialog(controller: NavHostController) {
        controller.popBackStack()
    }

    /** The answers to submit: the cached response of this screen, or null when there is none. */
    internal fun buildResponse(): QuestionnaireResponse? = getCachedResponse()

    /**
     * The back, error-dismiss and confirm paths above all go through here, so they share one rule
     * for when the activity takes over.
     */
    fun onNavigationChanged(controller: NavHostController) {
        // popBackStack returns false when there is nothing to pop. The activity then leaves this
        // screen.
        if (!controller.popBackStack()) {
            getMainActivity()?.navigateBackTo(null)
        }
    }

    /**
     * Null when hosted by another activity, which turns the title-bar and back calls into no-ops.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * For example, office centre 12, landlord 3 and user 45 give "12-3-45"; a null part is written
     * as "null", as in "12-null-45".
     */
    fun buildCacheKey(): String {
        val officeCentreId = authViewModel.repository.getOfficeCentreId()
        val currentLandlordId = configViewModel.repository.getInitializationResponse().currentLandlordId
        val userId = authViewModel.repository.getUserId()
        val key = "$officeCentreId-$currentLandlordId-$userId"
        logger.debug { key }
        return key
    }

    /**
     * Reads one JSON map from preferences and returns the entry for this user's key; no stored
     * string, unparsable JSON or no entry all give null. QuestionnaireScreen compares the result
     * with the template id.
     */
    fun getCachedOfficeCentreId(): Long? {
        val cache = responseCache
        val key = buildCacheKey()
        val preferenceKey = "_#_${cache.namespace}_#_sf#qicmk"
        // The anonymous TypeToken keeps the generic type, so Gson builds Map<String, Long> rather
        // than a raw map.
        val type = object : TypeToken<Map<String, Long>>() {}.type
        cacheLogger.debug { "getObject[$preferenceKey]: type = $type" }
        val json = cache.preferences.getString(preferenceKey, null)
        val map: Map<String, Long>? = if (json != null) {
            try {
                val parsed: Map<String, Long>? = Gson().fromJson(json, type)
                cacheLogger.debug { "getObject[$preferenceKey]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$preferenceKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        return map?.get(key)
    }

    /**
     * The same lookup as getCachedOfficeCentreId under a second preference key, with values
     * decoded as QuestionnaireResponse; both use buildCacheKey, so a stored id and response for
     * one user line up.
     */
    fun getCachedResponse(): QuestionnaireResponse? {
        val cache = responseCache
        val key = buildCacheKey()
        val preferenceKey = "_#_${cache.namespace}_#_sf#rcmk"
        val type = object : TypeToken<Map<String, QuestionnaireResponse>>() {}.type
        cacheLogger.debug { "getObject[$preferenceKey]: type = $type" }
        val json = cache.preferences.getString(preferenceKey, null)
        val map: Map<String, QuestionnaireResponse>? = if (json != null) {
            try {
                val parsed: Map<String, QuestionnaireResponse>? = Gson().fromJson(json, type)
                cacheLogger.debug { "getObject[$preferenceKey]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$preferenceKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        return map?.get(key)
    }

    /**
     * Inner so it can read the fragment's injected sharedPreferences; its namespace is this
     * class's qualified name, which prefixes both preference keys above.
     */
    private inner class ResponseCache : PreferenceOwner {
        override val namespace: String = QuestionnaireFragment::class.qualifiedName!!
        override val preferences: SharedPreferences = sharedPreferences
        override val keyStore: KeyValueStore = DefaultKeyValueStore()
    }

    companion object {
        const val ARG_FROM_NOTIFICATION = "ARG_FROM_NOTIFICATION"
        const val ARG_QUESTIONNAIRE_ID = "ARG_QUESTIONNAIRE_ID"

        /**
         * All three load states are NotLoading with end of pagination reached, so collectors see
         * an empty, finished list and request no loads.
         */
        fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> = flowOf(
            PagingData.from(
                emptyList(),
                LoadStates(
                    LoadState.NotLoading(true),
                    LoadState.NotLoading(true),
                    LoadState.NotLoading(true))))
    }
}
