/*
 * Draws a rounded grey box that warns the restaurant is busy. The bold first line always comes
 * from a string resource, and the caller's message is shown beneath it. The caller's modifier is
 * applied before the background and padding, so any size or outer spacing it sets lies outside the
 * grey box.
 */
@file:JvmName("BusyNotice")

package app.community.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.theme.ColorPalette

@Composable
fun BusyNotice(message: String, modifier: Modifier) {
    // The 10dp horizontal and 8dp vertical padding sit inside the 4dp-rounded background, so the
    // text never touches the box's edge.
    Column(
        modifier = modifier
            .background(
                Color(0xFFF2F2F2), RoundedCornerShape(4.dp)
            )
            .padding(10.dp, 8.dp),
    ) {
        // The heading ignores the message argument and is clipped to one line; only the second
        // Text shows the message.
        Text(
            text = stringResource(StringResIds.restaurant_is_busy),
            modifier = Modifier.fillMaxWidth(1f),
            color = ColorPalette.Error,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            maxLines = 1
        )
        Spacer(Modifier.height(3.dp))
        // No maxLines here, so a long message wraps over as many lines as it needs.
        Text(
            modifier = Modifier.fillMaxWidth(1f),
            text = message,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        )
    }
}
