/*
 * Wraps sheet content in a padded column with an optional title above it. An instance serves as
 * the composable lambda that receives a ColumnScope.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class BottomSheetContent(
    private val contentPadding: PaddingValues,
    private val title: String?,
    private val textColor: Color,
    private val textAlign: TextAlign,
    private val textStyle: TextStyle,
    private val content: @Composable (ColumnScope) -> Unit,
) {
    /**
     * The ColumnScope argument is ignored. Content receives the scope of the new inner Column
     * instead.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding applies to the whole column, so the title and content share the same inset.
        Column(modifier = Modifier.padding(contentPadding)) {
            // A null title draws no Text and leaves no 20 dp gap, so content starts at the top of
            // the column.
            if (title != null) {
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                    color = textColor,
                    textAlign = textAlign,
                    style = textStyle
                )
            }
            content(this)
        }
    }
}
