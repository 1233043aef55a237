package app.theme2

import geometry.h0_2
import f4.d0_2
import o4.u_2

// Shared text styles
object AppTypography {
    /**
     * Only headlineStyle sets letterSpacing; headlineStyle2 and headlineStyle3 leave it unset.
     */
    val headlineStyle =
        h0_2(fontSize = u_2.b(20), lineHeight = u_2.b(24), fontWeight = d0_2.f, letterSpacing = u_2.a(0.75))

    val headlineStyle2 = h0_2(fontSize = u_2.b(14), lineHeight = u_2.b(16), fontWeight = d0_2.c_4)

    val headlineStyle3 = h0_2(fontSize = u_2.b(16), lineHeight = u_2.b(24), fontWeight = d0_2.e)

}
