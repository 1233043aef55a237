/*
 * Shows marketplace listings in two pager tabs inside a Compose view, rebuilding a paged flow
 * whenever the tab changes or a refresh is asked for. onCreate reads categories, report reasons
 * and settings from the arguments, onCreateView hosts ListingContent, and refreshPagedListings is
 * the single place that builds a new flow and stores it in postsFlowState, which the screen
 * collects. Back navigation, from the system back button or from the screen, first sends a
 * fragment result and then navigates back.
 */
package app.community3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.callbacks2.ViewCreatedLogSupplier
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.QueueConfigSupplier
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorUpdateLogSupplier
import app.ui.CommunityFragment
import app.ui.ResetSupplier
import app.shared.BackPressedLogSupplier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import res.StringResIds
import app.util.DispatcherProvider
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.theme2.AppTheme
import xn.createEventQueue

class MainListingFragment : BaseListingFragment(), CommunityFragment.CommunityTabHost {
    private val eventQueue = createEventQueue(QueueConfigSupplier(1))

    /**
     * Replacing the flow in postsFlowState makes the composition collect a fresh set of paging
     * items.
     */
    override fun refresh() {
        postsFlowState.value = refreshPagedListings()
    }

    /**
     * Equality covers index and the lastUpdate holder, so selecting the tab that is already
     * selected leaves the LaunchedEffect key in ListingContent unchanged and triggers no reload.
     */
    class TabInfo(val index: Int, val lastUpdate: MutableState<Long>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabInfo) return false
            return index == other.index && lastUpdate == other.lastUpdate
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + lastUpdate.hashCode()
            return result
        }

        override fun toString(): String = "TabInfo(index=$index, lastUpdate=$lastUpdate)"
    }

    /**
     * There are two fixed instances; the tab callbacks map page 0 to firstTab and any other page
     * to secondTab.
     */
    val firstTab = TabInfo(0, mutableStateOf(0L))
    val secondTab = TabInfo(1, mutableStateOf(0L))
    private val authViewModel by viewModels<AuthViewModel>()
    private val communityViewModel by viewModels<CommunityViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    val communityUiStateViewModel by viewModels<CommunityUiStateViewModel>()
    val selectedTab = mutableStateOf(firstTab)
    /**
     * This is null until the first refresh; ListingContent casts its value to
     * Flow<PagingData<Any>>.
     */
    private val postsFlowState = mutableStateOf<Flow<*>?>(null)

    /**
     * These three are set in onCreate with !!, so a missing argument throws there, and reading
     * them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var reportReasons: List<SystemData>
    lateinit var categories: List<SystemData>
    lateinit var settings: MarketplaceSettings
    /** The marketplace settings (settings), as CommunityNavigationHandler hands them to the post details. */
    val marketplaceSettings: MarketplaceSettings get() = settings
    lateinit var listingHelper: DispatcherProvider

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ListingContent(userId: Long) {
        val coroutineScope = rememberCoroutineScope()
        // The number of labels, two, also sets the pager's page count.
        val tabs = listOf(
            stringResource(StringResIds.active).uppercase(),
            stringResource(StringResIds.history).uppercase()
        )
        AppTheme(null, false) {
            // remember runs this block only on first composition and returns the same
            // postsFlowState object, so later writes from refresh() or the fragment result
            // listener also reach postsFlow.
            val postsFlow = remember { postsFlowState.also { it.value = refreshPagedListings() } }
            val pagerState = rememberPagerState(0) { tabs.size }
            // Reload the listings whenever another tab becomes selected
            LaunchedEffect(selectedTab.value) {
                postsFlow.value = refreshPagedListings()
            }
            // Config values fall back to "USD" and the dollar-sign string resource when they are
            // null.
            val defaultCurrency = configViewModel.repository.getConfig().defaultCurrency ?: "USD"
            val defaultCurrencySymbol = configViewModel.repository.getConfig().defaultCurrencySymbol
                ?: stringResource(StringResIds.dollar_sign)
            MainListingScreen(
                userId,
                defaultCurrency,
                defaultCurrencySymbol,
                tabs,
                pagerState,
                { page ->
                    selectedTab.value = if (page == 0) firstTab else secondTab
                    // This callback also animates the pager to the page, while the next one only
                    // updates selectedTab.
                    coroutineScope.launch { pagerState.animateScrollToPage(page) }
                },
                { page -> selectedTab.value = if (page == 0) firstTab else secondTab },
                (postsFlow.value as Flow<PagingData<Any>>).collectAsLazyPagingItems(),
                {
                    // The refresh result is sent before leaving, so it is posted while the
                    // fragment is still shown.
                    sendRefreshResult(this@MainListingFragment)
                    getMainActivity()?.navigateBack(null)
                },
                { refresh() },
                { _ -> refresh() },
                { _ -> postsFlow.value = refreshPagedListings() },
                { _ -> refresh() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPopResult(bundleOf(KEY_REFRESH_LIST to true))
        categories = arguments?.getParcelableListCompat(ARG_CATEGORIES, SystemData::class.java)!!
        reportReasons= arguments?.getParcelableListCompat(ARG_REPORT_REASONS, SystemData::class.java)!!
        settings=arguments?.getParcelableCompat(ARG_SETTINGS, MarketplaceSettings::class.java)!!
        // Any result under FRAGMENT_RESULT triggers a reload; the bundle is ignored.
        setFragmentResultListener(FRAGMENT_RESULT) { _, _ ->
            postsFlowState.value = refreshPagedListings()
        }
        // The callback is enabled and tied to this fragment's lifecycle; unlike the screen's back
        // action, it also marks the shared UI state as needing a refresh.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                eventQueue.send(BackPressedLogSupplier(1))
                sendRefreshResult(this@MainListingFragment)
                communityUiStateViewModel.setRefreshRequired(true)
                getMainActivity()?.navigateBack(null)
            }
        })
    }

    /**
     * The fragment parameter is used only for the ResetSupplier event; the result carries
     * KEY_SHOULD_REFRESH set to false.
     */
    fun sendRefreshResult(fragment: MainListingFragment) {
        eventQueue.send(ResetSupplier(fragment, 1))
        setFragmentResult(FRAGMENT_RESULT, bundleOf(KEY_SHOULD_REFRESH to false))
    }

    companion object {
        private const val FRAGMENT_RESULT = "MainListingFragment#FRAGMENT_RESULT"
        private const val KEY_SHOULD_REFRESH = "MainListingFragment#KEY_SHOULD_REFRESH"
        private const val KEY_REFRESH_LIST = "KEY_REFRESH_LIST"
        private const val ARG_CATEGORIES = "ARG_CATEGORIES"
        private const val ARG_REPORT_REASONS = "ARG_REPORT_REASONS"
        private const val ARG_SETTINGS = "ARG_SETTINGS"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the view lifecycle, so a recreated view
            // builds a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val listener = this@MainListingFragment
                // The user id is read from the auth repository whenever this content composes.
                listener.ListingContent(authViewModel.repository.getUserId())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventQueue.send(ViewCreatedLogSupplier(savedInstanceState, 1))
        // Because lifecycleScope is the fragment's scope, the 500 ms delayed reload is cancelled
        // only if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)
            postsFlowState.value = refreshPagedListings()
        }
    }

    fun refreshPagedListings(): Flow<*> {
        eventQueue.send(RefreshLogSupplier(this, 0))
        // Stamping the selected tab's lastUpdate is a state write, so composables that read it
        // recompose.
        selectedTab.value.lastUpdate.value = System.currentTimeMillis()
        // The first tab (index 0) passes true and any other tab passes false; cachedIn shares the
        // paged data in the view model scope, and each call builds a new cached flow.
        val result =
            communityViewModel.repository.getMarketplaceListings(selectedTab.value.index == 0)
                .cachedIn(communityViewModel.viewModelScope)
        // The new flow is reported to both the community view model's queue and this fragment's
        // queue.
        communityViewModel.eventQueue.send(
            CalnoLorUpdateLogSupplier(result,
                1)
        )
        eventQueue.send(
            PostsFlowSupplier(result, 0)
        )
        return result
    }

    override fun getMainActivity(): MainActivity? {
        // The safe cast gives null when the host is not a MainActivity or the fragment is
        // detached, and callers use ?. so their calls then do nothing.
        return activity as? MainActivity
    }

    override fun onConfigureTitleBar() {
        getMainActivity()?.resetTitleBar()
    }
}
