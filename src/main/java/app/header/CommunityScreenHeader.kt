/*
 * Draws the community header's account badge as a 32 dp circle filled with the theme's primary
 * color, with the given text centered in the on-primary color. Tapping anywhere on the badge calls
 * onClick.
 */
package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The account badge of the community header: the user's acronym in a circle; a tap calls onClick. */
@Composable
fun CommunityScreenHeader(userName: String, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the tap ripple are drawn
    // inside the circle rather than the square bounds.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // userName is drawn exactly as passed in, and nothing here shortens it.
        Text(text = userName, color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp)
    }
}
