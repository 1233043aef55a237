/*
 * Renders a tab's label text in a shared text style, switching to bold weight when the tab is
 * selected.
 */
package app.calnolor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text as AppText

class TabLabelContent(
    private val label: String?,
    private val selected: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Despite its name, this holds the text style applied below, and a null label makes the !!
        // below throw.
        val color = AnalyticsTracker.tabLabelStyle
        AppText(
            modifier = Modifier.padding(vertical = 12.dp),
            text = label!!,
            style = color,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
