package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import geometry.t_2

object BodyTextStyles {
    val LargeBody: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.e, FontFamilies.Inter, 0L, null, 0, 22.sp, null, 16646105)

    val Subtitle: TextStyle =
        TextStyle(0L, 24.sp, FontWeight.f, FontFamilies.Inter, 0L, null, 0, 36.sp, null, 16646105)

    /**
     * ListItem and Label are built identically, as are LargeBody and ListItemMuted.
     */
    val ListItem: TextStyle =
        TextStyle(0L, 10.sp, FontWeight.e, FontFamilies.Inter, 0L, null, 0, 16.sp, null, 16646105)

    val ListItemMuted: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.e, FontFamilies.Inter, 0L, null, 0, 22.sp, null, 16646105)

    val Caption: TextStyle =
        TextStyle(0L, 12.sp, FontWeight.c_4, FontFamilies.Inter, 0L, null, 0, 16.sp, null, 16646105)

    val Label: TextStyle =
        TextStyle(0L, 10.sp, FontWeight.e, FontFamilies.Inter, 0L, null, 0, 16.sp, null, 16646105)

    /**
     * Differs from LargeBody in a line height of 14, a t_2() argument and its last argument.
     */
    val Note: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.e, FontFamilies.Inter, 0L, null, 0, 14.sp, t_2(), 16121817)
}
