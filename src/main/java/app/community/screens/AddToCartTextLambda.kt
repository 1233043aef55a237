package app.community.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.AppColors
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import res.StringResIds

/** "Add to cart" button label. */
object AddToCartTextLambda {
    /**
     * paddingValues is never read.
     */
    @Composable
    operator fun invoke(
        paddingValues: RowScope,
    ) {
        // The label string is read from StringResIds.add_to_cart on every pass.
        val stringValue = stringResource(StringResIds.add_to_cart)
        // The size 14 and the line height 24 go through the same .sp conversion.
        val fontSize = 14.sp
        val weight = FontWeight.Normal
        val lineHeightSP = 24.sp
        Text(
            stringValue,
            color = AppColors.buttonTextColor,
            fontSize = fontSize,
            fontWeight = weight,
            lineHeight = lineHeightSP,
        )
    }
}
