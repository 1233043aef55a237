package app.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui3.ProvideContentColorTextStyle

/** Shows [content] with [color] as its content color and [style] merged into its text style. */
@Composable
@JvmName("StyledContent")
fun StyledContent(color: Color, style: TextStyle, content: @Composable () -> Unit) =
    ProvideContentColorTextStyle(color, style, content)
