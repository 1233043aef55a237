/*
 * Renders one TabItem per category, in list order; each tab's selected flag and onClick both come
 * from its index and pagerState.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope
import material.TabItem
import androidx.compose.foundation.pager.PagerState

@Composable
fun CategoryTabsContent(
    categories: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    categories.forEachIndexed { index, category ->
        val selected = remember(pagerState.p(), index) { pagerState.p() == index }
        val onClick = remember(scope, pagerState, index) { LaunchOnInvoke(scope, pagerState, index) }
        TabItem(
            selected = selected,
            onClick = onClick,
            ripple = ColorPalette.Ripple
        ) { TabLabelContent(category, selected) }
    }
}
