package app.community3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.e2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import f4.FontWeight
import geometry.TextStyle
import l4.TextAlign
import material.Text
import o4.TextUnits

/**
 * Label for the second tab. labels must hold at least two entries, since index 1 is read directly.
 */
class TabLabelContent(
    val labels: List<String>,
    val selectedIndex: Int
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = labels[1],
            modifier = e2_2.g(Modifier, 24),
            fontSize = TextUnits.b(14),
            fontWeight = if (selectedIndex == 1) {
                FontWeight.k
            } else {
                FontWeight.h
            },
            color = if (selectedIndex == 1) {
                ColorPalette.OnSurface
            } else {
                ColorPalette.Ripple
            },
            textAlign = TextAlign(3),
            lineHeight = TextUnits.b(24),
            style = TextStyle.d
        )
    }
}
