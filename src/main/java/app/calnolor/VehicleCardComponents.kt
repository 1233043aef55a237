package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles

/**
 * Shared text styles, each built once when this object is first used.
 */
object VehicleCardComponents {
    /**
     * The three styles differ only in base typography, the two size arguments (12/18, 16/24,
     * 14/22) and the f4.d0_2 member.
     */
    val labelStyle = a4.h0_2.a(
        AppTypographyStyles.typography.b, 0L, o4.u_2.b(12), f4.d0_2.d, null, 0L, o4.u_2.b(18), null, null,
        16646137
    )
    
    val valueStyle = a4.h0_2.a(
        AppTypographyStyles.typography.o, 0L, o4.u_2.b(16), f4.d0_2.e, null, 0L, o4.u_2.b(24), null, null,
        16646137
    )
    
    val subtitleStyle = a4.h0_2.a(
        AppTypographyStyles.typography.n, 0L, o4.u_2.b(14), f4.d0_2.c_4, null, 0L, o4.u_2.b(22), null, null,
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
        v1.f_2.a(cardDp),
        f2.c0_2.a(a3.m2_2.f, ColorPalette.Link),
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
