package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TitleTextStyles {
    /**
     * Header and Section have identical arguments; changing one does not change the other.
     */
    val Header: TextStyle =
        TextStyle(0L, 12.sp, FontWeight.c_4, FontFamilies.Inter, 0L, null, 0, 16.sp, null, 16646105)

    val Section: TextStyle =
        TextStyle(0L, 12.sp, FontWeight.c_4, FontFamilies.Inter, 0L, null, 0, 16.sp, null, 16646105)

    /**
     * Only style here passing l4.g_2.b, with its own last argument.
     */
    val LinkText: TextStyle =
        TextStyle(0L, 16.sp, FontWeight.f, FontFamilies.Inter, 0L, l4.g_2.b, 0, 18.sp, null, 16642009)

    val HintText: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.c_4, FontFamilies.Inter, 0L, null, 0, 20.sp, null, 16646105)
}
