/*
 * Builds the my-listings screen: a scaffold with a back-arrow top bar, a tab row bound to the
 * pager's current page, and a horizontal pager whose pages all show the same paged post list. The
 * pager state decides which tab is highlighted. A tab tap only reports an index through
 * onTabSelected and does not move the pager, so scrolling it is left to the caller.
 */
package app.community3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.community2.PagedPostList
import app.questionnaire.AppBarComponents.TopBar
import com.jalletia.one.community.model.PostDetails
import res.StringResIds

/**
 * The user's own listings: a tab row (active, history) over a pager of the paged posts. Tapping the
 * selected tab again calls [onRefresh]; each settled page is passed to [onPageChanged] and [onPageShown].
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun MainListingScreen(
    userId: Long,
    currencyCode: String,
    currencySymbol: String,
    tabs: List<String>,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
    onPageChanged: (Int) -> Unit,
    posts: LazyPagingItems<Any>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onPostClick: (PostDetails) -> Unit,
    onLoadError: (Throwable) -> Unit,
    onPageShown: (Int) -> Unit,
) {
    // Keyed on settledPage, the effect runs at first composition and again each time a swipe or
    // programmatic scroll comes to rest, not during the drag.
    LaunchedEffect(pagerState.settledPage) {
        // Both callbacks get the same settled index, first onPageChanged and then onPageShown.
        onPageChanged(pagerState.settledPage)
        onPageShown(pagerState.settledPage)
    }
    Scaffold(
        topBar = {
            TopBar(
                onNavigationClick = onBack,
                title = { Text(stringResource(StringResIds.my_listings)) },
                navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The highlight follows currentPage, which changes mid-swipe, while the callbacks
            // above wait for settledPage.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // Tapping the tab that is already selected refreshes instead of reporting a
                // selection, e.g. on page 0 a tap on tab 0 calls onRefresh and a tap on tab 1
                // calls onTabSelected(1).
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { if (pagerState.currentPage == index) onRefresh() else onTabSelected(index) },
                        text = { Text(title) },
                    )
                }
            }
            // The page index is not passed in, so every page renders the same posts items; what
            // each tab shows depends on what the caller loads into posts.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) {
                // The unchecked cast treats the items as PostDetails; the list itself handles
                // loading, errors and clicks.
                PagedPostList(userId, currencyCode, currencySymbol, posts as LazyPagingItems<PostDetails>, onLoadError, onPostClick)
            }
        }
    }
}
