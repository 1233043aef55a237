/*
 * Builds five chip text styles once, on first access of the object, each a copy of one 28sp
 * medium-weight base style that differs only in color.
 */
package app.questionnaire

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * TextStyles for chips, sharing one base style with different colors.
 */
object ChipStyles {
    val primaryStyle: TextStyle

    val secondaryStyle: TextStyle

    val tertiaryStyle: TextStyle

    val secondaryEmphasisStyle: TextStyle

    val tertiaryEmphasisStyle: TextStyle

    init {
        // The base style is local to init, so only the colored copies can be reached; copy keeps
        // the size and weight and replaces only the color.
        val baseStyle = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
        )
        primaryStyle = baseStyle.copy(color = Color.Black)
        secondaryStyle = baseStyle.copy(color = ColorPalette.Primary)
        tertiaryStyle = baseStyle.copy(color = ColorPalette.Ripple)
        secondaryEmphasisStyle = baseStyle.copy(color = ColorPalette.Primary)
        tertiaryEmphasisStyle = baseStyle.copy(color = ColorPalette.Ripple)
    }
}
