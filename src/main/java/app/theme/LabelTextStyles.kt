package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object LabelTextStyles {
    /**
     * Same arguments as BodyTextStyles.LargeBody and ListItemMuted; editing one leaves the others
     * unchanged.
     */
    val HeadlineStyle: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.W500, FontFamilies.Inter, 0L, null, 0, 22.sp, null, 16646105)

    val TitleStyle: TextStyle =
        TextStyle(0L, 32.sp, FontWeight.W500, FontFamilies.Inter, 0L, null, 0, 32.sp, null, 16646105)

    val CaptionStyle: TextStyle =
        TextStyle(0L, 14.sp, FontWeight.W200, FontFamilies.Inter, 0L, null, 0, 18.sp, null, 16646105)
}
