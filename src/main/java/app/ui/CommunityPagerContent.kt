/*
 * Renders one pager page by mapping its index to a community tab, recording that tab's analytics
 * screen name on the fragment and composing that tab's screen. Every screen gets the same
 * community id and the activity. The group id is passed under a different parameter name per
 * screen: groupId, sourceId or accountId. Login state, the view models and the login and search
 * callbacks go only to the marketplace screen, and the OPC callback goes only to the OPC page.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.pager.PagerScope
import app.ui.screens.CommunityScreen
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.CommunityScreenTab

/**
 * Implementation of HorizontalPager content.
 */
class CommunityPagerContent(
    private val tabs: List<CommunityScreenTab>,
    private val fragment: CommunityFragment,
    private val communityId: Long,
    private val activity: MainActivity,
    private val groupId: Long,
    private val onItemSelected: (Long) -> Unit,
    private val isLoggedIn: Boolean,
    private val authViewModel: AuthViewModel,
    private val configViewModel: ConfigViewModel,
    private val onLogin: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onOpcClick: () -> Unit
) {
    /**
     * Called with the pager scope and a page index; the scope itself is not used.
     */
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        // An index past the end of the tab list renders nothing rather than throwing.
        val tab = tabs.getOrNull(page) ?: return

        when (tab) {
            CommunityScreenTab.DIRECTORIES -> {
                // The screen name is set in the composable body, so it is set again on every
                // recomposition of this page, not only when the page first appears.
                fragment.setAnalyticsScreenName("directory_page_view")
                PelsaNoScreen(
                    communityId = communityId,
                    callback = activity,
                    groupId = groupId,
                    onItemSelected = onItemSelected
                )
            }

            CommunityScreenTab.EVENTS -> {
                fragment.setAnalyticsScreenName("events_page_view")
                CommunityScreen(
                    communityId = communityId,
                    activity = activity,
                    sourceId = groupId
                )
            }

            CommunityScreenTab.PERKS -> {
                fragment.setAnalyticsScreenName("perks_page_view")
                PromotionsScreen(
                    communityId = communityId,
                    activity = activity,
                    accountId = groupId
                )
            }

            CommunityScreenTab.MARKET_PLACE -> {
                fragment.setAnalyticsScreenName("marketplace_page_view")
                MarketplaceScreen(
                    communityId = communityId,
                    callback = activity,
                    isLoggedIn = isLoggedIn,
                    authViewModel = authViewModel,
                    configViewModel = configViewModel,
                    groupId = groupId,
                    onLogin = onLogin,
                    onSearch = onSearch
                )
            }

            CommunityScreenTab.OPC -> {
                fragment.setAnalyticsScreenName("opc_page_view")
                // onOpcClick runs from composition, not from a tap, once each time this page
                // enters composition.
                LaunchedEffect(Unit) {
                    onOpcClick()
                }
                // The community id is passed here as the office-centre id.
                OpcContent(
                    officeCentreId = communityId,
                    activity = activity,
                    accountId = groupId
                )
            }
        }
    }
}
