/*
 * Builds the community screen. It collects UI state from CommunityUiStateViewModel and keeps only
 * the tabs whose flags are enabled. It lays out a CollapsiblePanel with OfficeCentreHeader as the
 * header and CommunityTabContent followed by CommunityScreenContent as the body. A local search
 * flag is shared by CommunityTabContent and the panel's expand callback, and each change to it
 * runs StatusBarLambda again. Each composition also logs through the file-level logger with a
 * function tied to the office centre id.
 */
@file:JvmName("CommunityScreenKt2")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import logging.Logging
import androidx.compose.foundation.pager.PagerState
import app.session.isGuestMode
import app.ui2.CollapsiblePanel
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.events.UriClickHandler

/**
 * Logger shared by every CommunityScreen call; it receives a log function on each composition.
 */
val communityScreenFactory = Logging.logger {}

/**
 * model defaults to the viewModel() instance of the current ViewModelStoreOwner, so callers
 * usually leave it out. Most other parameters are only passed on to the header,
 * CommunityTabContent or CommunityScreenContent.
 */
@Composable
public fun CommunityScreen(
    fragment: CommunityFragment,
    activity: MainActivity?,
    communityId: Long,
    pagerState: PagerState,
    modifier: Modifier,
    placeholder: @Composable (() -> Unit)? = PlaceholderContent.placeholderLabel,
    info: OfficeCentreInfo?,
    onNotificationClick: () -> Unit,
    onProfileClick: () -> Unit,
    onLocationClick: (String?) -> Unit,
    isEnabled: Boolean,
    acronym: String,
    pageIndex: Int,
    officeCentres: List<OfficeCentreInfo>,
    onSelectOfficeCentre: (OfficeCentreInfo) -> Unit,
    showHeader: Boolean,
    showFooter: Boolean,
    isCollapsed: Boolean,
    showTabs: Boolean,
    showContent: Boolean,
    officeCentreId: Long,
    authViewModel: AuthViewModel,
    configViewModel: ConfigViewModel,
    directoryOnClick: (Any?) -> Unit,
    showLogin: () -> Unit,
    onSearch: (String) -> Unit,
    fetchOpcData: () -> Unit,
    model: CommunityUiStateViewModel = viewModel(),
) {
    // Keyed on officeCentreId, so a new log function is made only when the id changes; the log
    // call itself still runs on every recomposition.
    val logFactory = remember(officeCentreId) { OfficeCentreLogFunction(officeCentreId) }
    communityScreenFactory.log(logFactory)

    val context = LocalContext.current
    // Each new uiState value recomposes this function, which rebuilds the tab list and the
    // header's notification count.
    val uiState = model.uiState.collectAsState()
    // A tab is kept only when its flag is exactly true, so null counts as disabled. The order is
    // fixed: with only perks and OPC enabled, tabs is [PERKS, OPC], and the header, the tab
    // content and the screen content all receive this same filtered list.
    val tabs = listOfNotNull(
        CommunityScreenTab.EVENTS.takeIf { uiState.value.isCommunityTabEventsEnabled == true },
        CommunityScreenTab.PERKS.takeIf { uiState.value.isCommunityTabPerksEnabled == true },
        CommunityScreenTab.DIRECTORIES.takeIf { uiState.value.isCommunityTabDirectoriesEnabled == true },
        CommunityScreenTab.MARKET_PLACE.takeIf { uiState.value.isCommunityTabMarketPlaceEnabled == true },
        CommunityScreenTab.OPC.takeIf { uiState.value.isCommunityTabOpcEnabled == true },
    )

    // Remembered across recompositions but not saved across configuration changes. It is shared
    // with CommunityTabContent and the UriClickHandler below, so either one can change it.
    val searchState = remember { mutableStateOf(false) }
    val isSearchVisible = searchState.value

    // Runs on the first composition and again each time search visibility flips, applying
    // StatusBarLambda for the current activity and context.
    LaunchedEffect(isSearchVisible) {
        StatusBarLambda(activity, context).run()
    }

    // Created once and bound to searchState with kind 1; the panel calls it when its expanded
    // state changes.
    val onOpenSearch = remember { UriClickHandler(searchState, 1) }

    // OfficeCentreHeader returns a composable that the header slot calls at once; a null
    // notificationCount is shown as 0.
    CollapsiblePanel(
        headerBackground = null,
        headerContent = {
            OfficeCentreHeader(
                tabs = tabs,
                office = info,
                onAddressClick = onLocationClick,
                activeTab = pagerState,
                buildings = officeCentres,
                viewModel = authViewModel,
                isGuestOffice = fragment.sharedPreferences.isGuestMode,
                onBuildingSelect = onSelectOfficeCentre,
                unreadCount = uiState.value.notificationCount ?: 0,
                onNotificationClick = onNotificationClick,
                userName = acronym,
                onLoginClick = onProfileClick,
                uiState = uiState,
            )()
        },
        containerContent = {
            CommunityTabContent(
                tabs = tabs,
                pagerState = pagerState,
                info = info,
                onNotificationClick = onNotificationClick,
                onProfileClick = onProfileClick,
                onLocationClick = onLocationClick,
                isEnabled = isEnabled,
                acronym = acronym,
                pageIndex = pageIndex,
                officeCentres = officeCentres,
                showHeader = showHeader,
                showFooter = showFooter,
                isCollapsed = isCollapsed,
                showTabs = showTabs,
                showContent = showContent,
                authViewModel = authViewModel,
                onSelectOfficeCentre = onSelectOfficeCentre,
                searchState = searchState,
            )
            CommunityScreenContent(
                pagerState = pagerState,
                tabs = tabs,
                fragment = fragment,
                communityId = communityId,
                activity = activity,
                officeCentreId = officeCentreId,
                directoryOnClick = directoryOnClick,
                isEnabled = isEnabled,
                authViewModel = authViewModel,
                configViewModel = configViewModel,
                showLogin = showLogin,
                onSearch = onSearch,
                fetchOpcData = fetchOpcData,
            )
        },
        onExpandedChange = onOpenSearch,
    )
}
