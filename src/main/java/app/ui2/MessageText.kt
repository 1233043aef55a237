/*
 * Shows a message as centered text inside a column, using a fixed 14sp style and the palette's
 * message color.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement

/**
 * Shared by every MessageText; the line height is only 2sp above the font size.
 */
val messageTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 16.sp
)

@Composable
fun MessageText(message: String, modifier: Modifier?) {
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Text(
            text = message,
            color = ColorPalette.messageTextColor,
            textAlign = TextAlign.Center,
            style = messageTextStyle
        )
    }
}
