package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** TagChips.TagChip under the top-level name and argument names its Kotlin callers use. */
@Composable
fun TagChip(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TagChipDefaults.textStyle,
    textColor: Color = Color.Black,
    backgroundColor: Color,
) = TagChips.TagChip(text, modifier, style, textColor, backgroundColor)
