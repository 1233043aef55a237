/*
 * Draws a row of starCount star icons and reports taps as a 1-based rating. Each star animates its
 * tint between colorA when selected and colorB otherwise, while its drawable switches at once.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import design.R
import androidx.compose.foundation.layout.Arrangement

/**
 * Taps call onClick only when lessThanOrEqualCheck is true; otherwise the stars still accept taps
 * but report nothing.
 */
@Composable
fun StarRating(count: Int, onClick: (Int) -> Unit, modifier: Modifier = Modifier, starCount: Int, size: Dp, colorA: Color, colorB: Color, lessThanOrEqualCheck: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices 0 until starCount; star i is selected when i + 1 <= count, so count 3 fills the first three
        // and count 0 fills none.
        (0 until starCount).forEach { it ->
            val isSelected = (it + 1) <= count
            // Tapping the third star (index 2) calls onClick(3), even when count is already 3.
            StarIcon(
                isSelected,
                size = size,
                colorA = colorA,
                colorB = colorB,
                Modifier.clickable(
                    onClick = remember<() -> Unit>(onClick, it, count) {
                        { if (lessThanOrEqualCheck) onClick(it + 1) }
                    }
                )
            )
        }
    }
}

@Composable
fun StarIcon(isSelected: Boolean, size: Dp, colorA: Color, colorB: Color, modifier: Modifier) {
    val color = animateColorAsState(
        targetValue = if (isSelected) colorA else colorB,
        label = "Star.color",
    )
    // Clipping to a circle before applying the caller's modifier keeps the click feedback inside a
    // circle of the given size.
    Box(
        Modifier.clip(CircleShape).size(size)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = if (isSelected) R.drawable.star_selected_50_x_50 else R.drawable.star_unselected_50_x_50),
            contentDescription = null,
            tint = color.value
        )
    }
}
