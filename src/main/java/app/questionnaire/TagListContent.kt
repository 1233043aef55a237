/*
 * Emits one TagChip per tag in iteration order, all with the same style and colors. An empty
 * collection gives no chips, and each duplicate tag gets its own chip.
 */
package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class TagListContent(
    private val tags: Collection<String>,
    private val tagStyle: TextStyle,
    private val contentColor: Color,
    private val borderColor: Color
) {
    @Composable
    operator fun invoke() {
        for (tag in tags) TagChips.TagChip(tag, tagStyle = tagStyle, contentColor = contentColor, borderColor = borderColor)
    }
}
