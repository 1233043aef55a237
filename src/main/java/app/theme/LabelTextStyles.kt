package app.theme

import geometry.h0_2
import f4.d0_2
import o4.u_2

object LabelTextStyles {
    /**
     * Same arguments as BodyTextStyles.LargeBody and ListItemMuted; editing one leaves the others
     * unchanged.
     */
    val HeadlineStyle: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(22), null, 16646105)

    val TitleStyle: h0_2 =
        h0_2(0L, u_2.b(32), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(32), null, 16646105)

    val CaptionStyle: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.b, FontFamilies.Inter, 0L, null, 0, u_2.b(18), null, 16646105)
}
