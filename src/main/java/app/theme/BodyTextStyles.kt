package app.theme

import geometry.h0_2
import geometry.t_2
import f4.d0_2
import o4.u_2

object BodyTextStyles {
    val LargeBody: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(22), null, 16646105)

    val Subtitle: h0_2 =
        h0_2(0L, u_2.b(24), d0_2.f, FontFamilies.Inter, 0L, null, 0, u_2.b(36), null, 16646105)

    /**
     * ListItem and Label are built identically, as are LargeBody and ListItemMuted.
     */
    val ListItem: h0_2 =
        h0_2(0L, u_2.b(10), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(16), null, 16646105)

    val ListItemMuted: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(22), null, 16646105)

    val Caption: h0_2 =
        h0_2(0L, u_2.b(12), d0_2.c_4, FontFamilies.Inter, 0L, null, 0, u_2.b(16), null, 16646105)

    val Label: h0_2 =
        h0_2(0L, u_2.b(10), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(16), null, 16646105)

    /**
     * Differs from LargeBody in a line height of 14, a t_2() argument and its last argument.
     */
    val Note: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.e, FontFamilies.Inter, 0L, null, 0, u_2.b(14), t_2(), 16121817)
}
