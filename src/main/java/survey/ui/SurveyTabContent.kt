/*
 * Draws one tab's label, using weight W500 when selected and W400 otherwise.
 */
package survey.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.SurveyTabContent(
    surveyTab: String?,
    selected: Boolean
) {
    // surveyTab is non-null asserted, so a null title throws NullPointerException during
    // composition.
    Text(
        text = surveyTab!!,
        modifier = Modifier.padding(vertical = 12.dp),
        fontWeight = if (selected) FontWeight.W500 else FontWeight.W400,
        style = PagingItemMapper.tabLabelStyle
    )
}
