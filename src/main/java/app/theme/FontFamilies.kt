package app.theme

import app.di.FontRes
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import f4.u_2

object FontFamilies {

    /**
     * Three resources form one family, each registered under its own FontWeight weight.
     */
    val Inter: FontListFontFamily = FontListFontFamily(
        arrayOf(
            u_2.a(FontRes.inter_regular, FontWeight.h),
            u_2.a(FontRes.inter_semi_bold, FontWeight.j),
            u_2.a(FontRes.inter_bold, FontWeight.k)
        ).asList()
    )

}
