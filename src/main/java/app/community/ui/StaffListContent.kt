/*
 * Draws one tab per label, each selected when its index equals the pager's current page.
 */
package app.community.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Tab
import app.theme.ColorPalette
import androidx.compose.foundation.pager.PagerState

@Composable
internal fun StaffListContent(
    pagerState: PagerState,
    scope: CoroutineScope,
    labels: List<String>
) {
    labels.forEachIndexed { index, label ->
        val onTabClick = remember(scope, pagerState, index) {
            LaunchPageScrollAction(scope, pagerState, index)
        }
        Tab(
            selected = pagerState.currentPage == index,
            onClick = onTabClick,
            unselectedContentColor = ColorPalette.tabContentColor,
            content = { TabLabelContent(label) },
        )
    }
}
