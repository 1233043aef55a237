/*
 * Draws the tab row indicator at the pager's current page position, coloured OnSurface.
 */
package app.ui2

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import material.TabPosition
import material.TabRowDefaults
import material.tabIndicatorOffset
import pager.PagerState

@Composable
fun TabIndicatorLine(tabPositions: List<TabPosition>, pagerState: PagerState) {
    // This guards the index: currentPage 3 with three tab positions draws nothing instead of
    // throwing IndexOutOfBoundsException.
    if (pagerState.currentPage < tabPositions.size) {
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]).g(2.dp),
            color = ColorPalette.OnSurface
        )
    }
}
