package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShapeKt

/**
 * Shared text styles, each built once when this object is first used.
 */
object VehicleCardComponents {
    /**
     * The three styles differ only in base typography, the two size arguments (12/18, 16/24,
     * 14/22) and the FontWeight member.
     */
    val labelStyle = TextStyle.a(
        AppTypographyStyles.typography.b, 0L, 12.sp, FontWeight.W400, null, 0L, 18.sp, null, null,
        16646137
    )
    
    val valueStyle = TextStyle.a(
        AppTypographyStyles.typography.o, 0L, 16.sp, FontWeight.W500, null, 0L, 24.sp, null, null,
        16646137
    )
    
    val subtitleStyle = TextStyle.a(
        AppTypographyStyles.typography.n, 0L, 14.sp, FontWeight.W400, null, 0L, 22.sp, null, null,
        16646137
    )
}

/**
 * modifier may be null and is passed unchanged to f2.k0_2.a.
 */
@Composable
fun VehicleInfoCard(
    type: String,
    number: String,
    category: String,
    plateNumber: String,
    iuNumber: String,
    modifier: Modifier?
) {
    // Corner radius and elevation share the same size
    val cardDp = 4f
    f2.k0_2.a(
        modifier,
        RoundedCornerShapeKt.a(cardDp),
        f2.c0_2.a(Color.White, ColorPalette.Link),
        f2.c0_2.b(cardDp)
    ) {
        VehicleInfoContent(
            type = type,
            number = number,
            category = category,
            plateNumber = plateNumber,
            iuNumber = iuNumber
        )
    }
}
