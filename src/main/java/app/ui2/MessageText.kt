package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

val messageTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = f4.d0_2.c_4,
    lineHeight = 16.sp
)

@Composable
fun MessageText(message: String, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, so callers may pass null.
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = androidx.compose.foundation.layout.c_2.e,
        horizontalAlignment = t2.b_2.a_2.n
    ) {
        // Center alignment applies to each wrapped line, so multi-line messages stay centered.
        Text(
            text = message,
            color = ColorPalette.messageTextColor,
            textAlign = TextAlign.Center,
            style = messageTextStyle
        )
    }
}
