/*
 * Holds Inter-based TextStyle constants for body text, plus aliases that are the very same objects
 * as styles declared earlier. Weights W400 and W600 match the Normal and SemiBold fonts that
 * FontFamilies.Inter registers, but W500 has no font of its own.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.PlatformTextStyle

object BodyTextStyles {
    val LargeBody: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 22.sp)

    /**
     * Line height is 1.5 times the size: 24 sp × 1.5 = 36 sp.
     */
    val Subtitle: TextStyle =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.W600, fontFamily = FontFamilies.Inter, lineHeight = 36.sp)

    val ListItem: TextStyle =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    /**
     * Holds the same values as LargeBody but is a separate object, so editing one leaves the other
     * unchanged.
     */
    val ListItemMuted: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 22.sp)

    val Caption: TextStyle =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    /**
     * Holds the same values as ListItem. UserTypeLabel, MobilePassLabel and ActiveLabel all point
     * at this object, so changing Label changes all three.
     */
    val Label: TextStyle =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 16.sp)

    /**
     * Differs from LargeBody in a line height of 14 and no font padding.
     */
    val Note: TextStyle =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = FontFamilies.Inter, lineHeight = 14.sp, platformStyle = PlatformTextStyle(includeFontPadding = false))

    // The company card: its name, the user's full name, the user type and the mobile pass badge.
    val CompanyName: TextStyle = Caption

    val LargeBold: TextStyle =
        TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W600, fontFamily = FontFamilies.Inter, lineHeight = 28.sp)

    val UserTypeLabel: TextStyle = Label

    val UserType: TextStyle = LargeBody

    val MobilePassLabel: TextStyle = Label

    val ActiveLabel: TextStyle = Label
}
