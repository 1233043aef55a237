/*
 * Holds three Inter TextStyle constants for labels. TitleStyle sets its line height equal to its
 * 32 sp size, and CaptionStyle uses weight W200, for which FontFamilies.Inter registers no font.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object LabelTextStyles {
    val HeadlineStyle: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 22.sp)

    val TitleStyle: TextStyle =
        TextStyle(fontSize = 32.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 32.sp)

    val CaptionStyle: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W200, fontFamily = FontFamilies.Inter, lineHeight = 18.sp)
}
