package app.community.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import app.compose.AppColors
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** "Add to cart" button label. */
object AddToCartTextLambda : Function3<@ParameterName(name = "paddingValues") RowScope, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    /**
     * paddingValues is never read. The label draws unless bit 4 of changed is set, bit 0 is clear
     * and h() is true.
     */
    override fun invoke(
        paddingValues: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label string is read from res.Strings.add_to_cart on every pass that is not
            // skipped.
            val stringValue = stringResource(composer, res.Strings.add_to_cart)
            // The size 14 and the line height 24 go through the same .sp conversion.
            val fontSize = 14.sp
            val weight = FontWeight.Normal
            val lineHeightSP = 24.sp
            TextKt.b(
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
                TextStyle.d,
                composer,
                200064,
                1572870,
                64466,
            )
        }
    }
}
