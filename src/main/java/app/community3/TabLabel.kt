package app.community3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text

/**
 * Label for the first tab, the twin of [TabLabelContent] (the second tab's): bold and in the
 * surface colour while the tab is selected.
 */
class TabLabel(
    val labels: List<String>,
    val selectedIndex: Int
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = labels[0],
            modifier = Modifier.height(24.dp),
            fontSize = 14.sp,
            fontWeight = if (selectedIndex == 0) FontWeight.Bold else FontWeight.Normal,
            color = if (selectedIndex == 0) ColorPalette.OnSurface else ColorPalette.Ripple,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = TextStyle.Default
        )
    }
}
