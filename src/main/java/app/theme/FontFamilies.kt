package app.theme

import app.di.FontRes
import f4.d0_2
import f4.u_2
import f4.v_2

object FontFamilies {

    /**
     * Three resources form one family, each registered under its own d0_2 weight.
     */
    val Inter: v_2 = v_2(
        arrayOf(
            u_2.a(FontRes.inter_regular, d0_2.h),
            u_2.a(FontRes.inter_semi_bold, d0_2.j),
            u_2.a(FontRes.inter_bold, d0_2.k)
        ).asList()
    )

}
