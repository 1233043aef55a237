/*
 * Draws an indicator for the tab whose position is indexed by j() on the pager state, in the
 * OnSurface palette color.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition

internal class TabIndicatorRenderer(private val tabState: PagerState) {
    @Composable
    fun Content(tabPositions: List<TabPosition>) {
        // An index at or beyond the list size draws nothing. For example, with three positions an
        // index of 3 skips drawing instead of failing on tabPositions[3].
        if (tabState.j() < tabPositions.size)
            f2.g8_2.a.b(
                modifier  = SizeKt.g(f2.g8_2.c(tabPositions[tabState.j()]), 2f),
                color     = ColorPalette.OnSurface
            )
    }
}
