/*
 * Shows staff responses to one broadcast in three paged Compose tabs and keeps the list counts
 * current. onCreate reads the office centre, broadcast and building from the arguments.
 * onCreateView builds a ComposeView whose effects run one search per tab, each restarted when its
 * filter or the selected tab changes; loadStaffStatus builds the paging flow that a caller's
 * complete callback receives. observeBroadcast loads the counts into a fresh LiveData watched by
 * StaffCountUpdater, once on first composition and again for later confirmation counts that arrive
 * between onResume and onPause.
 */
package app.attendance.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.callbacks2.DebugMessageLambda
import app.theme2.AppTheme
import app.shared2.EmergencyBroadcastListener
import rx.LazyFactory
import app.util.DispatcherProvider
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.CheckLoginLogSupplier
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import app.obtavo.coroutines.SubmitAcknowledgement
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import com.jalletia.one.obtavo.model.EbStaffListCount
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.ErrorOrMessageCallback
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import dagger.hilt.android.AndroidEntryPoint
import app.obtavo.coroutines.StaffListCountLoader
import app.obtavo.coroutines.StaffStatusFlow
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmergencyBroadcastFragment : HiltListFragmentBase() {

    companion object {
        const val ARG_OFFICE_CENTRE_ID = "ARG_OFFICE_CENTRE_ID"
        const val ARG_BROADCAST_ID = "ARG_BROADCAST_ID"
        const val ARG_BROADCAST_BUILDING = "ARG_BROADCAST_BUILDING"
        const val ARG_LANDLORD_CENTRE_CODE = "ARG_LANDLORD_CENTRE_CODE"
        const val ARG_OFFICE_CENTRE_CODE = "ARG_OFFICE_CENTRE_CODE"
    }

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Both ids default to 0 when no arguments bundle is set; Bundle.getLong also gives 0 for a
     * missing key.
     */
    var officeCentreId = 0L
    var broadcastId = 0L
    private var building = ""
    val broadcastBuildingName: String get() = building

    var actionBarShowing = false
    var bottomBarShowing = false

    val store = LazyFactory.create {}

    val titleFilter = mutableStateOf<String?>(null)
    val timestampLive = mutableStateListOf<Long>()
    val countLive = mutableStateListOf<Long>()
    val idLive = mutableStateListOf<Long>()

    /**
     * Each tab starts on an empty flow; since these are Compose state, assigning a new flow
     * recomposes and the tab collects the new one.
     */
    val tabOnePagingFlow = mutableStateOf(emptyPagingFlow()) // empty flow
    val tabTwoPagingFlow = mutableStateOf(emptyPagingFlow())
    val tabThreePagingFlow = mutableStateOf(emptyPagingFlow())

    val locationFilter = mutableStateOf<String?>(null)
    val statusFilter = mutableStateOf<String?>(null)

    /**
     * SupervisorJob, so one failed child does not cancel its siblings; the fields are var so a
     * cancelled job can be replaced.
     */
    var staffJob: CompletableJob = SupervisorJob()
    var refreshJob: CompletableJob = SupervisorJob()
    var broadcastJob: CompletableJob = SupervisorJob()

    val tabIndex = mutableIntStateOf(0)

    /**
     * Not reset on resume, so only the first ConfirmationCount after creation is skipped, because
     * the initial count load comes from the LaunchedEffect in onCreateView. For example, the first
     * count does nothing, and the second and every later one call observeBroadcast(true).
     */
    private var skipInitialCount = true
    val confirmationCount = mutableStateOf<RtdbEmergencyBroadcast.ConfirmationCount?>(null)
    private val broadcastListener = object : EmergencyBroadcastListener {
        override fun onEmergencyBroadcast(info: RtdbEmergencyBroadcast) {
            store.post(DebugMessageLambda(info, 2))
            when (info) {
                is RtdbEmergencyBroadcast.ConfirmationCount ->
                    if (skipInitialCount) skipInitialCount = false
                    else observeBroadcast(true)
                else -> { }
            }
        }
    }

    val obtaVoViewModel: ObtaVoViewModel by viewModels()
    val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()

    override fun onConfigureTitleBar() {
        // Records whether the action bar was showing before updateTitleBar runs, or false when
        // there is no MainActivity.
        actionBarShowing = getMainActivity()?.supportActionBar?.isShowing ?: false
        getMainActivity()?.updateTitleBar()
    }

    override fun onConfigureBottomBar() {
        bottomBarShowing = getMainActivity()?.let {
            // && short-circuits, so binding is only read once bindingOrNull shows it is set.
            it.bindingOrNull != null && it.binding.bottomBar.visibility == View.VISIBLE
        } ?: false
        getMainActivity()?.updateBottomBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a nullable type, so a null entry leaves confirmationCount null; an entry
        // of any other type throws ClassCastException here.
        confirmationCount.value = inMemoryCacheViewModel.get<Any>("fmebulf#ck") as
                RtdbEmergencyBroadcast.ConfirmationCount?

        //handles customize back button press
        getMainActivity()?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    store.post { "handleOnBackPressed" }
                    SearchActionThunk(this@EmergencyBroadcastFragment, 0)()
                }
            })

        // process data passed to it
        officeCentreId = arguments?.getLong(ARG_OFFICE_CENTRE_ID) ?: 0L
        broadcastId = arguments?.getLong(ARG_BROADCAST_ID) ?: 0L
        building = arguments?.getString(ARG_BROADCAST_BUILDING) ?: ""
        arguments?.getString(ARG_LANDLORD_CENTRE_CODE)
        arguments?.getString(ARG_OFFICE_CENTRE_CODE)
    }

    // create the initial screen
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's, so it is rebuilt along with a recreated view.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            it.setContent {

                val tab = remember { mutableStateOf(EbTabLocation.NO_RESPONSE) }

                // Keyed on Unit, so it runs once per composition and loads the counts without
                // treating them as an announcement.
                LaunchedEffect(key1 = Unit) { observeBroadcast(false) }

                // collectAsLazyPagingItems reads the state's current flow, so replacing
                // tabOnePagingFlow.value switches this tab to the new data.
                val tabOnePagingItems = tabOnePagingFlow.value.collectAsLazyPagingItems()
                val tabTwoPagingItems = tabTwoPagingFlow.value.collectAsLazyPagingItems()
                val tabThreePagingItems = tabThreePagingFlow.value.collectAsLazyPagingItems()

                val refreshJobOne = remember { mutableStateOf<String?>(null) }
                val refreshJobTwo = remember { mutableStateOf<String?>(null) }
                val refreshJobThree = remember { mutableStateOf<String?>(null) }

                // Each search reads its own filter and fills its own tab (no response: title filter,
                // tab one; present: status filter, tab two; absent: location filter, tab three).
                // restarts whenever the status filter or the selected tab changes
                LaunchedEffect(getStatusFilter(), tab.value) {
                    presentSearchCoroutine2(tabTwoPagingItems, this@EmergencyBroadcastFragment, tab, refreshJobOne)
                }

                // restarts whenever the title filter or the selected tab changes
                LaunchedEffect(getTitleFilter(), tab.value) {
                    noResponseSearchCoroutine(tabOnePagingItems, this@EmergencyBroadcastFragment, tab, refreshJobTwo)
                }

                // restarts whenever the location filter or the selected tab changes
                LaunchedEffect(getLocationFilter(), tab.value) {
                    absentSearchCoroutine(tabThreePagingItems, this@EmergencyBroadcastFragment, tab, refreshJobThree)
                }

                AppTheme(null, false) {
                    StaffTabContent(
                        this, tabOnePagingItems, tabTwoPagingItems,
                        tabThreePagingItems, tab
                    )()
                }
            }
        }

    }


    /**
     * Pairs with onResume, so the listener is attached only while the fragment is resumed, and
     * counts that arrive while it is paused are not handled.
     */
    override fun onPause() {
        getMainActivity()?.let {
            it.ebOfficeCountDelegate.removeListener(broadcastListener)
            it.removeEbInfoListener(broadcastListener)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.let {
            it.ebOfficeCountDelegate.addListener(broadcastListener)
            it.addEbInfoListener(broadcastListener)
        }
    }

    /**
     * The completion handler is attached before the launch, so it also runs if the job is already
     * complete or is cancelled before the coroutine starts. Because the job is in the coroutine
     * context, cancelling emergencyJob stops the load and the collection.
     */
    fun loadStaffStatus(
        filter: String,
        responseType: EbResponseType,
        emergencyJob: CompletableJob,
        complete: (Flow<PagingData<EbStaffStatus>>) -> Unit
    ) {
        emergencyJob.invokeOnCompletion(ErrorOrMessageCallback(this, 1))
        // collect staff status
        lifecycleScope.launch(dispatchers.io() + emergencyJob) {
            store.post(SearchLogSupplier(responseType, filter))

            val viewModel = obtaVoViewModel

            // create the flowable loader
            val flowDataLoader: Flow<PagingData<EbStaffStatusEntity>> = viewModel.repository.observeStaffStatuses(
                officeCentreId,
                broadcastId,
                responseType,
                filter,
                SortOrder.ASCENDING
            )

            // initiate paging
            val pagingDataFlow = StaffStatusFlow(flowDataLoader).cachedIn(viewModel.viewModelScope)
            store.post(CheckLoginLogSupplier(pagingDataFlow, 1))

            // hand over the shared flow, debounced
            complete(pagingDataFlow.debounce(1000L))
        }
    }

    /** The same load with the filter's state, as AttendanceResultHandler passes it: its text, or "" when unset. */
    fun loadStaffStatus(
        filter: MutableState<String?>,
        responseType: EbResponseType,
        emergencyJob: CompletableJob,
        complete: (Flow<PagingData<EbStaffStatus>>) -> Unit
    ) = loadStaffStatus(filter.value.orEmpty(), responseType, emergencyJob, complete)

    /**
     * A warden marks one staff member present or absent, or takes the mark back (removeAttendees
     * 1); the lists and counts reload once the server has it (AttendanceResultHandler).
     */
    fun updateStaffStatus(action: EbAttendanceAction, staff: EbStaffStatus) {
        // lifecycleScope cancels the submission if the fragment is destroyed first.
        lifecycleScope.launch { attendanceSubmitLambda(action, this@EmergencyBroadcastFragment, staff) }
    }

    /**
     * These getters are read during composition as LaunchedEffect keys, so a change to a filter's
     * value recomposes and restarts that effect.
     */
    private fun getStatusFilter() = statusFilter.value
    private fun getLocationFilter() = locationFilter.value
    private fun getTitleFilter() = titleFilter.value

    override fun getMainActivity(): MainActivity? {
        // Gives null when the fragment is detached or hosted elsewhere; every caller uses ?., so
        // its calls do nothing then.
        return activity as? MainActivity
    }

    // defining an empty paging flow
    private fun emptyPagingFlow() = flowOf(
        PagingData.from(
            emptyList<EbStaffStatus>(),
            LoadStates(
                LoadState.NotLoading(true),
                LoadState.NotLoading(true),
                LoadState.NotLoading(true)
            )
        )
    )


    fun observeBroadcast(announcementDetected: Boolean) {
        // On the main thread: the loader sets LiveData.value and the result is observed here.
        CoroutineScope(dispatchers.main()).launch {
            val viewModel = obtaVoViewModel
            // A new LiveData and observer are made on each call, so each reload delivers its
            // counts through a single observation.
            val liveData = MutableLiveData<Resource<List<EbStaffListCount>>>()
            viewModel.viewModelScope.launch {
                // The load runs in the view model's scope, so it is not cancelled by this
                // fragment's view going away.
                StaffListCountLoader(liveData, viewModel, officeCentreId, broadcastId).load()
            }
            val staffCountObserver = StaffCountUpdater(
                this@EmergencyBroadcastFragment, announcementDetected
            )
            val observer = Observer(staffCountObserver)
            val owner = viewLifecycleOwnerLiveData.value
            // With no view lifecycle owner, such as before onCreateView or after the view is
            // destroyed, nothing observes liveData and the loaded counts are not applied.
            if (owner != null) {
                liveData.observe(owner, observer)
            }
        }
    }
}
