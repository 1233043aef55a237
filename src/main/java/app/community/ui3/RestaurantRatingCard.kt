/*
 * Shows a restaurant's name, then an optional rating row, then an optional busy notice, stacked in
 * one column. The rating row shows the number, stars and a reviews button that reports this card's
 * restaurant id through onViewReviews. A null rating leaves out that whole row, including the
 * reviews button, and a null or empty busy message leaves out the notice.
 */
@file:JvmName("RestaurantRatingCard")

package app.community.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.drawRatingStars

@Composable
fun RatingCard(
    restaurantId: Long,
    name: String,
    rating: Double?,
    busyMessage: String?,
    modifier: Modifier,
    onViewReviews: (Long) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The name wraps to at most two lines and then ends in an ellipsis.
        Text(
            text = name,
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 32.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
        if (rating != null) {
            Spacer(Modifier.height(2.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is the plain Double string, so a rating of 4 shows as "4.0" and 4.25 as
                // "4.25".
                Text(
                    text = rating.toString(),
                    color = ColorPalette.RestaurantRating,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp,
                    maxLines = 1,
                )
                Spacer(Modifier.width(4.dp))
                drawRatingStars(
                    rating = rating
                )
                // This weighted spacer takes up the Row's leftover width, which pushes the reviews
                // button to the right edge.
                Spacer(Modifier.weight(1f))
                // remember is keyed on both restaurantId and onViewReviews, so the click lambda is
                // rebuilt only when one of them changes and always reports the current id.
                ClickableCard(
                    contentPadding = PaddingValues(1.dp),
                    onClick = remember(restaurantId, onViewReviews) { { onViewReviews(restaurantId) } },
                    modifier = Modifier.height(20.dp),
                    content = viewReviewsContent)
            }
        }
        // isNullOrEmpty makes null and "" behave the same way: neither the spacer nor the notice
        // is drawn.
        if (!busyMessage.isNullOrEmpty()) {
            Spacer(Modifier.height(8.dp))
            BusyNotice(busyMessage, modifier = Modifier.fillMaxWidth())
        }
    }
}
