/*
 * Renders a card with a cropped banner image and a placeholder, then a padded block holding a bold
 * name, an optional description, a price made of a dollar-sign string and a formatted number, and
 * a closing divider. The caller's modifier goes only on the outer column, so the card's size and
 * click handling come from the caller.
 */
package app.community.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.TextFormat.formatDecimal
import app.ui3.drawImageWithPlaceholder
import res.R.drawable as DR
import res.R.string as SR
import app.theme.ColorPalette

@Composable
fun ItemCard(imageUrl: String?, name: String, desc: String?, price: Double, modifier: Modifier) {
    // The placeholder is resolved here and passed to drawImageWithPlaceholder as its placeholder
    // painter.
    val pl = painterResource(DR.image_placeholder_small)
    // The image fills the card width and takes its height from the aspect ratio. For example, a
    // card 390dp wide gives an image about 220dp tall, and Crop scales the picture to cover that
    // box.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Image
        drawImageWithPlaceholder(
            imageUrl = imageUrl,
            modifier = Modifier.aspectRatio(1.7727273f).fillMaxWidth(),
            contentScale = ContentScale.Crop,
            placeholder = pl
        )

        // Content
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Name
            Text(
                text = name,
                fontSize = 24.sp,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                lineHeight = 32.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // Desc
            if (desc?.isNotEmpty() == true) {
                // The 4dp gap is inside the check, so a null or empty desc leaves no extra space.
                // A desc made only of spaces still passes the check and is drawn.
                Spacer(Modifier.height(4.dp))

                Text(
                    text = desc,
                    fontSize = 16.sp,
                    color = ColorPalette.Divider,
                    fontWeight = FontWeight.W300,
                    lineHeight = 18.sp,
                )
            }

            // Price Row
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // formatDecimal supplies only the number. The currency symbol comes from a
                // separate string resource in its own Text.
                val count = formatDecimal(price)

                // The row aligns its children to the top, so the 4dp top padding moves the 15sp
                // symbol down from the top edge of the 36sp amount.
                Text(
                    text = stringResource(SR.dollar_sign),
                    modifier = Modifier.padding(top = 4.dp),
                    fontSize = 15.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 32.sp,
                )

                Spacer(Modifier.width(4.dp))

                Text(
                    text = count,
                    fontSize = 36.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 32.sp,
                )
            }


            Spacer(Modifier.height(12.dp))
            // The divider sits inside the 16dp-padded column, so it is inset from both card edges
            // instead of spanning the full width.
            Divider()
        }
    }
}
