/*
 * Draws a row of star images for a rating: fully filled stars first, then at most one half star,
 * then empty stars. The rating is first passed through onRatingChange, and the three counts are
 * derived from that adjusted value. StarColors supplies the tints, and starFilter turns each
 * colour into a ColorFilter.
 */
@file:JvmName("RatingBar")

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes as DrawableResIds
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Inner stars get this padding on both sides, so adjacent stars sit 6.dp apart. The outer edges of
 * the first and last stars get no padding.
 */
val starSpacing = 3.dp

@Composable
fun drawRatingStars(
    modifier: Modifier = Modifier,
    rating: Double,
    maxStars: Int = 5,
    onRatingChange: (Double) -> Double = { value: Double -> value },
    colors: StarColors = StarColors()
) {
    // The counts assume the adjusted rating lies in 0..maxStars. For example, 3.5 with maxStars 5
    // gives filled 3, empty 5 - 4 = 1 and a half star, 5 in all. A rating of 4.0 gives filled 4,
    // empty 1 and no half star.
    val adjustedRating = onRatingChange(rating)
    val filled = floor(adjustedRating).toInt()
    val empty = (maxStars - ceil(adjustedRating)).toInt()
    // Any fractional part counts as a half star, so 3.2 and 3.8 both draw 3 full stars, one half
    // star and one empty star.
    val hasHalfStar = adjustedRating % 1 != 0.0

    Row(modifier = modifier) {
        // End padding is dropped only when this star has index maxStars - 1, which happens only
        // when every star is filled.
        for (i in 0 until filled) {
            Image(
                painter = painterResource(DrawableResIds.small_star_full),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = if (i == 0) 0.dp else starSpacing,
                    end = if (i == maxStars - 1) 0.dp else starSpacing
                ),
                colorFilter = starFilter(colors.filledColor)
            )
        }

        if (hasHalfStar) {
            // A half star is an empty star with the half-filled star drawn over it.
            Box(
                modifier = Modifier.padding(
                    start = if (filled == 0) 0.dp else starSpacing,
                    end = if (empty == 0) 0.dp else starSpacing
                ),
                contentAlignment = Alignment.Center
            ) {
                // This bottom layer is the empty star. With emptyColor Unspecified it keeps the
                // drawable's own colours.
                Image(
                    painter = painterResource(DrawableResIds.small_star_full),
                    contentDescription = null,
                    colorFilter = if (colors.emptyColor != Color.Unspecified) starFilter(colors.emptyColor) else null
                )
                Image(
                    painter = painterResource(DrawableResIds.small_star_half),
                    contentDescription = null,
                    colorFilter = starFilter(colors.filledColor)
                )
            }
        }

        for (i in 0 until empty) {
            Image(
                painter = painterResource(DrawableResIds.small_star_full),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = if (i + filled + (if (hasHalfStar) 1 else 0) == 0) 0.dp else starSpacing,
                    end = if (i == empty - 1) 0.dp else starSpacing
                ),
                colorFilter = if (colors.emptyColor != Color.Unspecified) starFilter(colors.emptyColor) else null
            )
        }
    }
}

/**
 * Builds a tint filter, so the drawable's shape is kept and its colour is replaced.
 */
private fun starFilter(color: Color): ColorFilter {
    return ColorFilter.tint(color)
}
