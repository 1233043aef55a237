/*
 * Draws tags as rounded chips of a single line, either one at a time or wrapped in a row. TagRow
 * passes its style and colors to TagListContent, which emits one TagChip per tag inside
 * BoxWithContent.
 */
package app.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui3.BoxWithContent

/**
 * Componenti ancillari per il questionario dati.
 */
object TagChips {

    /**
     * Renders a compact tag chip using the shared tokens.
     */
    @Composable
    fun TagChip(
        tag: String,
        modifier: Modifier = Modifier,
        tagStyle: TextStyle = TagChipDefaults.textStyle,
        contentColor: Color = Color.Black,
        borderColor: Color
    ) {
        // The caller's modifier comes first, so its size or spacing applies outside the background
        // with 4dp rounded corners. The padding placed after the background keeps the color under
        // the 6dp and 4dp insets. Text that does not fit on one line is cut with an ellipsis.
        Text(
            text = tag,
            modifier = modifier.then(
                Modifier
                    .background(borderColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            ),
            color = contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = tagStyle
        )
    }

    /**
     * Renders a row of tag chips.
     */
    @Composable
    fun TagRow(
        tags: Collection<String>,
        tagStyle: TextStyle,
        contentColor: Color = Color.Black,
        borderColor: Color = Color.LightGray
    ) {
        // The container gets an explicit zero padding and start alignment, with the spacing values
        // passed as plain floats of 4.
        BoxWithContent(
            modifier = Modifier.padding(0.dp),
            alignment = Alignment.Start,
            verticalSpacing = 4f,
            horizontalSpacing = 4f
        ) {
            // An empty collection emits no chips. A new TagListContent is built on each
            // recomposition.
            TagListContent(tags, tagStyle, contentColor, borderColor)()
        }
    }
}
