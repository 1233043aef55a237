package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppTextStyles

/** A label in a row, in the section text style. */
class AhuLabelFormatter(@JvmField val label: String) {
    @Composable
    fun RowScope.Content() {
        Text(label, style = AppTextStyles.Subtitle)
    }
}
