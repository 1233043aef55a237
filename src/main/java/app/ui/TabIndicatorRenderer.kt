package app.ui

import androidx.compose.runtime.Composable
import app.theme.ColorPalette

internal class TabIndicatorRenderer(private val tabState: s1.b_2) {
    @Composable
    fun Content(tabPositions: List<f2.f8_2>) {
        // A selected index beyond the tab positions draws nothing instead of throwing.
        if (tabState.j() < tabPositions.size)
            f2.g8_2.a.b(
                modifier  = androidx.compose.foundation.layout.e2_2.g(f2.g8_2.c(tabPositions[tabState.j()]), 2f),
                color     = ColorPalette.OnSurface
            )
    }
}
