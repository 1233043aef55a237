/*
 * Holds the shared look of the kit's text fields. Data classes group text styles, paddings and
 * indicator thickness, and three default objects fill them in for plain, dropdown and outlined
 * fields. ProvideContentColorTextStyle merges its style over the text style already in effect, so
 * any attribute the style leaves unset keeps the outer value. The colour functions are composable
 * because the Material defaults they call read the current theme.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The text styles of the kit's text fields; [text] is the style of the typed text. */
data class AppTextFieldTextStyles(
    val text: TextStyle,
    val label: TextStyle,
    val smallLabel: TextStyle,
    val prefix: TextStyle,
    val suffix: TextStyle,
    val placeholder: TextStyle,
    val supportingText: TextStyle,
) {
    /**
     * Another name for text, returning the same style.
     */
    val input: TextStyle get() = text
}

/** Padding around the field's container and around its content. */
data class AppTextFieldPaddings(val container: PaddingValues, val content: PaddingValues)

/** Indicator line thickness with and without focus. */
data class AppTextFieldThickness(val focused: Dp, val unfocused: Dp)

/** Provides [color] as the content color and [style] merged into the text style to [content]. */
@Composable
fun ProvideContentColorTextStyle(color: Color, style: TextStyle, content: @Composable () -> Unit) =
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalTextStyle provides LocalTextStyle.current.merge(style),
        content = content,
    )

/**
 * Defaults for the kit's plain, underlined fields.
 */
object AppTextFieldDefaults {
    /**
     * Body text and labels are 14sp; the small label and supporting text are 11sp.
     */
    val textStyles = AppTextFieldTextStyles(
        text = TextStyle(fontSize = 14.sp),
        label = TextStyle(fontSize = 14.sp),
        smallLabel = TextStyle(fontSize = 11.sp),
        prefix = TextStyle(fontSize = 14.sp),
        suffix = TextStyle(fontSize = 14.sp),
        placeholder = TextStyle(fontSize = 14.sp),
        supportingText = TextStyle(fontSize = 11.sp),
    )
    /**
     * The container gets no padding; the content gets 8dp above and below and none at the sides.
     */
    val paddings = AppTextFieldPaddings(PaddingValues(0.dp), PaddingValues(horizontal = 0.dp, vertical = 8.dp))
    /**
     * The indicator is 2dp when focused and 1dp otherwise. The read-only thickness below stays at
     * 1dp either way, which matches colors(readOnly = true), so focus brings no visible change.
     */
    val thickness = AppTextFieldThickness(2.dp, 1.dp)
    val readOnlyThickness = AppTextFieldThickness(1.dp, 1.dp)

    /** A read-only field keeps its unfocused look when focused. */
    @Composable
    fun colors(readOnly: Boolean = false): TextFieldColors {
        // All three container colours are transparent, so only the indicator and the text draw
        // over the background.
        val colors = TextFieldDefaults.colors(focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, disabledContainerColor = Color.Transparent)
        return if (!readOnly) colors else colors.copy(
            focusedIndicatorColor = colors.unfocusedIndicatorColor,
            focusedLabelColor = colors.unfocusedLabelColor,
        )
    }
}

/**
 * Dropdowns differ from plain fields only in their 12dp side padding and a constant 1dp indicator;
 * their colours are the editable plain-field colours.
 */
object AppDropdownDefaults {
    val paddings = AppTextFieldPaddings(PaddingValues(0.dp), PaddingValues(horizontal = 12.dp, vertical = 8.dp))
    val thickness = AppTextFieldThickness(1.dp, 1.dp)

    @Composable
    fun colors(): TextFieldColors = AppTextFieldDefaults.colors()
}

/**
 * Outlined fields use Material's outlined colours, with the focused border taken from the theme's
 * primary colour.
 */
object AppOutlinedTextFieldDefaults {
    val contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    val thickness = AppTextFieldThickness(2.dp, 1.dp)

    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors(focusedBorderColor = MaterialTheme.colorScheme.primary)
}
