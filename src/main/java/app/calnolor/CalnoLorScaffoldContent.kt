/*
 * Lays out a tabbed paging screen inside the scaffold's padding. A TabRow sits above a
 * HorizontalPager, and both use the same PagerState, so the selected tab and indicator follow the
 * current page. The tabs receive the coroutine scope together with that state. The pager hands
 * every paged list, section title and callback to ParkingPagerContent, passing onRefresh as its
 * retry action and onItemAction as its status-change action.
 */
package app.calnolor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CalnoLorScaffoldContent(
    innerPadding: PaddingValues,
    state: PagerState,
    tabTitles: List<String>,
    scope: CoroutineScope,
    pagedItems: List<LazyPagingItems<CalnoLorInfo2>>,
    onPageChanged: (Int) -> Unit,
    onRefresh: () -> Unit,
    sectionTitles: List<String>,
    onItemAction: (CalnoLorInfo2, Boolean) -> Unit
) {
    // fillMaxSize comes before the inner padding, so the column fills the screen while its content
    // stays inside the scaffold's insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    ) {

        TabRow(
            selectedTabIndex = state.currentPage,
            indicator = {
                TabRowContent(tabState = state)
            },
            tabs = {
                CategoryTabsContent(
                    categories = tabTitles,
                    scope = scope,
                    state = state
                )
            }
        )
        // The page index the pager supplies is not forwarded; ParkingPagerContent receives the
        // full list of paged sources and labels.
        HorizontalPager(state = state) {
            ParkingPagerContent(
                pages = pagedItems,
                onPageChanged = onPageChanged,
                onRetry = onRefresh,
                labels = sectionTitles,
                onStatusChange = onItemAction
            )
        }
    }
}
