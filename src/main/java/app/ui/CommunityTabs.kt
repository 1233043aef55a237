/*
 * Two composables of the community screen: a scrollable tab row drawn only while the screen is
 * collapsed, and a horizontal pager whose pages come from CommunityPagerContent for the enabled
 * tabs. Both read the same PagerState, so the row's selected tab follows the pager's current page.
 */
package app.ui

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.session.isGuestMode
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.CommunityScreenTab

/**
 * The pinned part of the community screen: once the header has scrolled away, the tab row stays
 * on top so the user can still switch tabs.
 */
@Composable
fun CommunityTabContent(
    tabs: List<CommunityScreenTab>,
    pagerState: PagerState,
    info: OfficeCentreInfo?,
    onNotificationClick: () -> Unit,
    onProfileClick: () -> Unit,
    onLocationClick: (String?) -> Unit,
    isEnabled: Boolean,
    acronym: String,
    pageIndex: Int,
    officeCentres: List<OfficeCentreInfo>,
    showHeader: Boolean,
    showFooter: Boolean,
    isCollapsed: Boolean,
    showTabs: Boolean,
    showContent: Boolean,
    authViewModel: AuthViewModel,
    onSelectOfficeCentre: (OfficeCentreInfo) -> Unit,
    searchState: MutableState<Boolean>,
) {
    // Nothing is drawn unless tabs are shown, the screen is collapsed and at least one tab exists;
    // the empty check also matters because coerceIn(0, -1) would throw.
    if (!showTabs || !isCollapsed || tabs.isEmpty()) return
    // A remembered scope tied to this composable's place in the composition, handed to the tab row
    // content for its coroutine work.
    val scope = rememberCoroutineScope()
    // The selected index is clamped to the tab list: with 3 tabs and currentPage 4, tab 2 is shown
    // as selected.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage.coerceIn(0, tabs.lastIndex),
        edgePadding = 0.dp,
    ) {
        // TabRowComposable builds a composable lambda that is called in place.
        TabRowComposable(tabs, scope, pagerState)()
    }
}

/**
 * The pages of the community screen, one per enabled tab.
 */
@Composable
fun CommunityScreenContent(
    pagerState: PagerState,
    tabs: List<CommunityScreenTab>,
    fragment: CommunityFragment,
    communityId: Long,
    activity: MainActivity?,
    officeCentreId: Long,
    directoryOnClick: (Any?) -> Unit,
    isEnabled: Boolean,
    authViewModel: AuthViewModel,
    configViewModel: ConfigViewModel,
    showLogin: () -> Unit,
    onSearch: (String) -> Unit,
    fetchOpcData: () -> Unit,
) {
    // With no enabled tab, no pager is drawn.
    if (tabs.isEmpty()) return
    // activity ?: return leaves before the pager when there is no MainActivity; isLoggedIn is the
    // inverse of the guest-mode flag in the fragment's preferences.
    val content = CommunityPagerContent(
        tabs = tabs,
        fragment = fragment,
        communityId = communityId,
        activity = activity ?: return,
        groupId = officeCentreId,
        onItemSelected = directoryOnClick,
        isLoggedIn = !fragment.sharedPreferences.isGuestMode,
        authViewModel = authViewModel,
        configViewModel = configViewModel,
        onLogin = showLogin,
        onSearch = onSearch,
        onOpcClick = fetchOpcData,
    )
    // The pager gets its page count from pagerState and passes each page index to the content
    // lambda, with the pager scope as first argument.
    HorizontalPager(state = pagerState) { page -> content(this, page) }
}
