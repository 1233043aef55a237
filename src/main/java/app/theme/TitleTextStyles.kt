/*
 * Holds Inter TextStyle constants for titles, links and hints, all at weight W400 except LinkText
 * at W600.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object TitleTextStyles {
    /**
     * Header, Section, Label and Caption hold identical values (12 sp, W400, 16 sp) yet are
     * separate objects, so changing one leaves the rest as they are.
     */
    val Header: TextStyle =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    val Section: TextStyle =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    /**
     * The only underlined style here.
     */
    val LinkText: TextStyle =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W600, fontFamily = FontFamilies.Inter, textDecoration = TextDecoration.Underline, lineHeight = 18.sp)

    /**
     * Sets a line height of 20 sp over a 14 sp size.
     */
    val HintText: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 20.sp)

    // The QR code screen's description and validity lines.
    val Label: TextStyle =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    val Caption: TextStyle =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)
}
