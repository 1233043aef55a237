package app.community3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import material.Text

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
            modifier = SizeKt.g(Modifier, 24),
            fontSize = 14.sp,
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
            lineHeight = 24.sp,
            style = TextStyle.d
        )
    }
}
