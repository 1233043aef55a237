/*
 * Holds three text styles and a white, rounded card that shows a vehicle's details. The object's
 * VehicleInfoCard forwards its arguments by position to the top-level VehicleInfoCard, so
 * vehicleNumber arrives as vehicleIndex and vehicleIUNumber as iuNumber. The card then renders a
 * VehicleInfoContent built from those five strings.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.unit.dp

/**
 * The styles are computed once, when the object is first accessed, by copying entries of
 * AppTypographyStyles.appTypography.
 */
object VehicleCardComponents {
    /**
     * The three styles differ only in base typography, the two size arguments (12/18, 16/24,
     * 14/22) and the FontWeight member.
     */
    val labelStyle = AppTypographyStyles.appTypography.bodySmall.copy(fontSize = 12.sp, fontWeight = FontWeight.W400, lineHeight = 18.sp)
    
    val valueStyle = AppTypographyStyles.appTypography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.W500, lineHeight = 24.sp)
    
    val subtitleStyle = AppTypographyStyles.appTypography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.W400, lineHeight = 22.sp)

    /** [VehicleInfoCard] under the names the renewal form passes. */
    @Composable
    fun VehicleInfoCard(
        vehicleType: String,
        vehicleNumber: String,
        vehicleCategory: String,
        vehiclePlateNumber: String,
        vehicleIUNumber: String,
        modifier: Modifier?,
    ) = app.calnolor.VehicleInfoCard(vehicleType, vehicleNumber, vehicleCategory, vehiclePlateNumber, vehicleIUNumber, modifier)
}

/**
 * A null modifier counts as none.
 */
@Composable
fun VehicleInfoCard(
    vehicleType: String,
    vehicleIndex: String,
    category: String,
    plateNumber: String,
    iuNumber: String,
    modifier: Modifier?
) {
    // Corner radius and elevation share the same size
    val cardDp = 4.dp
    // The contentColor, ColorPalette.Link, becomes the default color for any content inside the
    // card that does not set its own.
    Card(
        modifier ?: Modifier,
        shape = RoundedCornerShape(cardDp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = ColorPalette.Link),
        elevation = CardDefaults.cardElevation(cardDp)
    ) {
        // with makes the new VehicleInfoContent the receiver, so invoke() is called on that
        // instance inside the card's content lambda.
        with(VehicleInfoContent(vehicleType, vehicleIndex, category, plateNumber, iuNumber)) { invoke() }
    }
}
