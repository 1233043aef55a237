/*
 * Holds three fixed text styles that set no font family, so text using them keeps the family of
 * the surrounding style.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Shared text styles
object AppTypography {
    /**
     * This is the only style here with added letter spacing.
     */
    val headlineStyle =
        TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.W600, letterSpacing = 0.75.sp)

    val headlineStyle2 = TextStyle(fontSize = 14.sp, lineHeight = 16.sp, fontWeight = FontWeight.W400)

    val headlineStyle3 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.W500)

}
