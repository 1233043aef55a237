/*
 * Runs the community tab as a Compose view inside a fragment: Compose state holders (selected tab,
 * office centre id, acronym) are read by ScreenContent, which hands them and the view models to
 * CommunityScreen. The account, profile, config and store loads observe LiveData with the view
 * lifecycle owner, so they skip observing while no view exists. Picking an office centre stores
 * the selection and its id, then either switches account through AccountSwitcherDelegate or
 * reloads the profile. A finished profile load then refreshes the config. A tab can be preselected
 * through ARG_INITIAL_TAB or the companion's pendingTab.
 */
package app.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.community.CommunityUiState
import app.theme2.AppTheme
import app.util.DispatcherProvider
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionHandler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory

/**
 * The COMMUNITY tab: a header with the office centre picker, the notification bell and the
 * account badge, then one page per community tab (events, perks, directory, marketplace, OPC)
 * that the office centre enables. The tab to open first comes from ARG_INITIAL_TAB or, when a
 * screen asked for one before this fragment existed, from pendingTab.
 */
class CommunityFragment : HiltFragmentBase() {

    /** Marks the screens opened from this tab, which keep the tab selected in the bottom bar. */
    interface CommunityTabHost

    /**
     * Injected lateinit; CommunityScreenContent reads the guest-mode flag from it, and reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Receives this fragment's debug lines, passed as lambdas or supplier objects.
     */
    val tracker: EventChannel = LazyFactory.create {}

    /**
     * Fragment-scoped view models, each created on first access.
     */
    val authViewModel: AuthViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    val userProfileViewModel: UserProfileViewModel by viewModels()
    val communityViewModel: CommunityViewModel by viewModels()
    val communityUiStateViewModel: CommunityUiStateViewModel by viewModels()
    /**
     * These hold the Lazy delegates themselves rather than using by, so the cart and OPC view
     * models are created only when .value is first read.
     */
    val cartViewModel: Lazy<CartViewModel> = viewModels()
    val opcViewModel: Lazy<OpcViewModel> = viewModels()

    /**
     * Set in onCreate; any use before that throws.
     */
    lateinit var accountSwitcher: AccountSwitcherDelegate

    /**
     * Null means no tab was asked for; a change restarts the LaunchedEffect in ScreenContent that
     * scrolls the pager.
     */
    val selectedTab: MutableState<CommunityScreenTab?> = mutableStateOf(null)
    val searchQuery: MutableState<String?> = mutableStateOf(null)
    /**
     * 0 stands for no office centre: onCreate and observeUserProfile write 0 when the id is null.
     */
    val officeCentreIdState: MutableLongState = mutableLongStateOf(0L)
    val acronym: MutableState<String> = mutableStateOf("")

    /** The pending search; a newer search text cancels it. */
    var job: Job? = null

    /** The office centre picker shown while an account switch runs. */
    var pendingSelection: DialogFragment? = null

    /**
     * Null when hosted by another activity; callers use ?. so the loading indicator calls are then
     * skipped.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun getScreenName(): String = "community_page_view"

    override fun onConfigureTitleBar() {
        StatusBarUpdater(this).update()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from the config's current office centre, or 0 if there is none, before any view
        // exists; onOfficeCentresLoaded and observeUserProfile overwrite it later.
        officeCentreIdState.longValue =
            configViewModel.repository.getConfig().currentOfficeCentreId ?: 0L
        tracker.debug(SetupLogSupplier(this, 0))
        // A tab asked for through the arguments wins over one left in pendingTab.
        selectedTab.value = arguments?.getSerializable(ARG_INITIAL_TAB) as CommunityScreenTab?
            ?: pendingTab
        // Cleared after reading so the same pending tab is not applied again on resume.
        pendingTab = null
        // Of the three lambdas, the first shows MainActivity's loading indicator and the other two
        // hide it.
        accountSwitcher = AccountSwitcherDelegate(
            this,
            authViewModel,
            configViewModel,
            userProfileViewModel,
            { getMainActivity()?.showLoading() },
            { getMainActivity()?.hideLoading() },
            { getMainActivity()?.hideLoading() },
            FragmentStateObserver(this, 0),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it outlives
        // detaching from the window but not the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // ContentWrapper(this) returns a composable lambda that is invoked at once inside
            // AppTheme.
            AppTheme { ContentWrapper(this@CommunityFragment)() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because fetchCompanyList and observeConfig need
        // viewLifecycleOwnerLiveData, which is set once onCreateView has returned.
        communityUiStateViewModel.setTabsEnabled(configViewModel.repository.getConfig().addOnStates)
        fetchCompanyList()
        AccountSwitcherLambda(this).run()
        observeConfig()
    }

    override fun onResume() {
        super.onResume()
        tracker.debug(TabLogSupplier(0))
        // A tab requested while the fragment already existed is applied on resume and then
        // cleared, as in onCreate.
        pendingTab?.let {
            selectedTab.value = it
            pendingTab = null
        }
        ErrorMessageCoroutine(this).run()
        // Launched in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch { ReviewPromptCoroutine(this@CommunityFragment).handle() }
    }

    /**
     * Repeats only the account and config loads; tab enabling and the account switcher setup are
     * not rerun.
     */
    override fun refresh() {
        fetchCompanyList()
        observeConfig()
    }

    @Composable
    fun ScreenContent() {
        // collectAsState recomposes this content on each uiState emission.
        val uiState by communityUiStateViewModel.uiState.collectAsState()
        val officeCentres = uiState.officeCentres.orEmpty()
        val officeCentreId = officeCentreIdState.longValue
        // A centre picked in the picker wins over looking the stored id up among the loaded
        // centres; info is null when neither yields one.
        val info = uiState.selectedLocation ?: officeCentres.firstOrNull { it.id == officeCentreId }
        // The page count lambda reads uiState.value directly, so each read counts the enabled tabs
        // of the current state: with events and perks true and the rest false or null, there are 2
        // pages.
        val pagerState = rememberPagerState { communityUiStateViewModel.uiState.value.enabledTabCount() }
        // Keyed on the selected tab: each change logs and runs CommunityTabScrollCoroutine in the
        // effect's scope, which a newer key cancels.
        LaunchedEffect(selectedTab.value) {
            tracker.debug(com.jalletia.one.view.activity.MixedStateMessageSupplier(this@CommunityFragment, 1))
            CommunityTabScrollCoroutine(this@CommunityFragment, pagerState).run()
        }
        // isEnabled is true only for two or more loaded office centres; the same id is passed as
        // both communityId and officeCentreId.
        CommunityScreen(
            fragment = this,
            activity = getMainActivity(),
            communityId = officeCentreId,
            pagerState = pagerState,
            modifier = Modifier,
            info = info,
            onNotificationClick = ShowCommunityDialogReference(this),
            onProfileClick = ShowAccountSwitcherReference(this),
            onLocationClick = { address -> OpenMapsReference(this).invoke(address.orEmpty()) },
            isEnabled = officeCentres.size > 1,
            acronym = acronym.value,
            pageIndex = pagerState.currentPage,
            officeCentres = officeCentres,
            onSelectOfficeCentre = OfficeCentreSelectionReference(this),
            showHeader = true,
            showFooter = true,
            isCollapsed = false,
            showTabs = true,
            showContent = true,
            officeCentreId = officeCentreId,
            authViewModel = authViewModel,
            configViewModel = configViewModel,
            directoryOnClick = { storeId -> openRetailStore(storeId as Long) },
            showLogin = ShowDialogReference(this),
            onSearch = ::onSearchQueryChanged,
            fetchOpcData = ::loadOpcData,
            model = communityUiStateViewModel,
        )
    }

    /** Opens the details of a directory (retail store) entry. */
    fun openRetailStore(storeId: Long) {
        // The LiveData is fetched even without a view; only observing it needs the view owner.
        val liveData = communityViewModel.getRetailStoreDetails(storeId)
        // Observed with the view lifecycle, so the observer stops when the view is destroyed; each
        // call observes the LiveData it just got.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer(RetailStoreDetailsLambda(this)))
        }
    }

    /** Loads the office centres of the user's accounts into the picker. */
    fun fetchCompanyList() {
        // Returns before a view exists, since the observation is tied to the view lifecycle.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Only SUCCESS is handled; loading and error results leave the picker's centres as they
        // were.
        userProfileViewModel.loadAccounts().observe(owner) { res ->
            if (res.status == Status.SUCCESS) {
                // Null data becomes an empty list, which clears the picker.
                val centres = res.data.orEmpty().map { it.toOfficeCentre() }
                communityUiStateViewModel.setOfficeCentres(centres)
            }
        }
    }

    /** Switches the tab to the given office centre, through the account switcher. */
    fun selectOfficeCentre(officeCentre: OfficeCentreInfo) {
        tracker.debug { "selectOfficeCentre: $officeCentre" }
        // The account whose id equals the centre's id; null when the switcher holds none, which
        // routes the flow to observeUserProfile.
        val account = accountSwitcher.accounts.firstOrNull { it.id == officeCentre.id }
        // Passes no locations and a success resource, so the status check in onOfficeCentresLoaded
        // lets the selection through.
        onOfficeCentresLoaded(officeCentre, account, null, Resource.success(null))
    }

    /**
     * Called with the locations of the picked office centre; a successful load selects the centre
     * and switches the account to it.
     */
    fun onOfficeCentresLoaded(
        officeCentre: OfficeCentreInfo,
        account: AccountInfo?,
        locations: List<*>?,
        res: Resource<*>,
    ) {
        // Any status other than SUCCESS leaves the selection unchanged.
        if (res.status != Status.SUCCESS) return
        tracker.debug { "onOfficeCentresLoaded: ${locations?.size}" }
        // Selection and id are stored before the switch starts, so the header already shows the
        // new centre while the account switch runs.
        communityUiStateViewModel.setSelectedOfficeCentre(officeCentre)
        officeCentreIdState.longValue = officeCentre.id
        if (account != null) {
            accountSwitcher.switchAccount(account, CommunityActionCallback(this, account, 0))
        } else {
            observeUserProfile(officeCentre.id)
        }
    }

    /** Reloads the profile and the settings of the given office centre. */
    fun observeUserProfile(officeCentreId: Long?) {
        tracker.debug { "observeUserProfile: $officeCentreId" }
        // Null becomes 0, the same no-centre value as in onCreate.
        officeCentreIdState.longValue = officeCentreId ?: 0L
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Any non-loading result, success or error, triggers a config refresh.
        userProfileViewModel.loadUserProfile().observe(owner) { res ->
            if (res.status != Status.LOADING) observeConfig()
        }
    }

    /** Refreshes the app config, which carries the unread notification count. */
    fun observeConfig() {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // CalnoLorActionHandler with kind 1 handles each config result.
        configViewModel.fetchConfig().observe(owner, Observer(CalnoLorActionHandler(this, 1)))
    }

    /**
     * pendingTab lives in the companion so a tab can be asked for before any CommunityFragment
     * exists; onCreate and onResume consume it.
     */
    companion object {
        const val ARG_INITIAL_TAB = "ARG_INITIAL_TAB"

        /** A tab to select the next time the community tab shows. */
        @JvmField
        var pendingTab: CommunityScreenTab? = null

        /**
         * Counts only flags that are true; false and null flags add no page, so all five true
         * gives 5 pages.
         */
        private fun CommunityUiState.enabledTabCount() = listOf(
            isCommunityTabEventsEnabled, isCommunityTabPerksEnabled, isCommunityTabDirectoriesEnabled,
            isCommunityTabMarketPlaceEnabled, isCommunityTabOpcEnabled,
        ).count { it == true }

        /**
         * A null account id becomes 0; the centre takes the building name, company name and street
         * address from the account.
         */
        private fun AccountInfo.toOfficeCentre() =
            OfficeCentreInfo(id ?: 0L, buildingName, companyName, address?.streetAddress)
    }
}
