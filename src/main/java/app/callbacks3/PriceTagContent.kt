/*
 * Shows the given text followed by a fixed price in light grey Inter type.
 */
package app.callbacks3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.AppTypography

class PriceTagContent(private val text: String) {
    @Composable
    operator fun invoke() {
        // The literal "5.00" is added to the text, so "$" becomes "$5.00".
        Text(text = text + "5.00", style = TextStyle(
            color = Color(0xFFAAAAAA), fontWeight = FontWeight.Normal,
            fontSize = 20.sp, lineHeight = 24.sp, fontFamily = AppTypography.interFontFamily))
    }
}
