package app.theme

import app.di.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies {

    /**
     * Three resources form one family, each registered under its own FontWeight weight.
     */
    val Inter: FontFamily = FontFamily(
        arrayOf(
            Font(FontRes.inter_regular, FontWeight.Normal),
            Font(FontRes.inter_semi_bold, FontWeight.SemiBold),
            Font(FontRes.inter_bold, FontWeight.Bold)
        ).asList()
    )

}
