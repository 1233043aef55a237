/*
 * Holds the Inter-based text styles for info cards and an InfoCard helper that places
 * InfoCardContent inside a Card. The header uses a line height of 1.5 × 16 = 24sp over a 14sp
 * font, which is taller than the 16sp line of the body.
 */
package app.questionnaire

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppTypography
import com.jalletia.one.ui.components.InfoCardType

/**
 * Centralizza gli stili testuali per le InfoCard.
 */
object InfoCardStyles {

    // Stili testuali estratti dai componenti info card
    val headerTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.interFontFamily,
        lineHeight = (1.5 * 16).sp
    )
    val bodyTextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.interFontFamily,
        lineHeight = 16.sp
    )
    val labelTextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.interFontFamily,
        lineHeight = 14.sp
    )
    val captionTextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.interFontFamily,
        lineHeight = 14.sp
    )

    // Helper: Info Card.
    @Composable
    fun InfoCard(
        header: String,
        text: String,
        type: InfoCardType,
        content: @Composable (() -> Unit)?,
        modifier: Modifier = Modifier
    ) {
        // A default elevation of zero draws no shadow, so the card adds only the 10dp rounded
        // shape around its content.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // A new InfoCardContent is built on each recomposition and called with the Card's
            // ColumnScope receiver; when content is null, the extra slot and its spacer are
            // skipped.
            InfoCardContent(type, header, text, content)(this)
        }
    }
}
