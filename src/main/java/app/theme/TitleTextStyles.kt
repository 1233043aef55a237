package app.theme

import geometry.h0_2
import f4.d0_2
import o4.u_2

object TitleTextStyles {
    /**
     * Header and Section have identical arguments; changing one does not change the other.
     */
    val Header: h0_2 =
        h0_2(0L, u_2.b(12), d0_2.c_4, FontFamilies.Inter, 0L, null, 0, u_2.b(16), null, 16646105)

    val Section: h0_2 =
        h0_2(0L, u_2.b(12), d0_2.c_4, FontFamilies.Inter, 0L, null, 0, u_2.b(16), null, 16646105)

    /**
     * Only style here passing l4.g_2.b, with its own last argument.
     */
    val LinkText: h0_2 =
        h0_2(0L, u_2.b(16), d0_2.f, FontFamilies.Inter, 0L, l4.g_2.b, 0, u_2.b(18), null, 16642009)

    val HintText: h0_2 =
        h0_2(0L, u_2.b(14), d0_2.c_4, FontFamilies.Inter, 0L, null, 0, u_2.b(20), null, 16646105)
}
