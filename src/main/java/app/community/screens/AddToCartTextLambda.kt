package app.community.screens

import androidx.compose.foundation.layout.b2_2
import androidx.compose.runtime.Composer
import f2.f9_2
import theme.AppColors

/** "Add to cart" button label. */
object AddToCartTextLambda : Function3<@ParameterName(name = "paddingValues") b2_2, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    /**
     * paddingValues is never read. The label draws unless bit 4 of changed is set, bit 0 is clear
     * and h() is true.
     */
    override fun invoke(
        paddingValues: b2_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The label string is read from res.Strings.add_to_cart on every pass that is not
            // skipped.
            val stringValue = x3.f_2.b(composer, res.Strings.add_to_cart)
            // The size 14 and the line height 24 go through the same o4.u_2.b conversion.
            val fontSize = o4.u_2.b(14)
            val weight = f4.d0_2.h
            val lineHeightSP = o4.u_2.b(24)
            f9_2.b(
                stringValue,
                null,
                AppColors.buttonTextColor,
                fontSize,
                null,
                weight,
                0L,
                null,
                null,
                lineHeightSP,
                0,
                false,
                0,
                0,
                a4.h0_2.d,
                composer,
                200064,
                1572870,
                64466,
            )
        }
    }
}
