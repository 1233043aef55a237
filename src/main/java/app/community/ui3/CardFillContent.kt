/*
 * Lays out a card body that fills the space it is given. It shows a cropped, rounded image on top,
 * then the subtitle and a dollar amount, each held to one line. BoxWithConstraints supplies the
 * width that sizes the image, and the inner Column stacks the parts, centred horizontally.
 * Everything is drawn at half opacity when enabled is false.
 */
package app.community.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.ui3.ImageWidgets

@Composable
fun ColumnScope.CardFillContent(
    enabled: Boolean,
    title: String?,
    subtitle: String,
    icon: Painter,
    amount: Double
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize())
    {
        // The image takes half of the available width as its height
        val halfWidth = this.maxWidth / 2
        // Padding comes before fillMaxSize, so the children lay out inside an 8dp inset while
        // halfWidth is still taken from the unpadded box: a 200dp box gives an image 184dp wide
        // and 100dp tall.
        Column(
            modifier = Modifier.padding(8.dp).fillMaxSize().alpha(if(enabled) 1f else 0.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageWidgets.RemoteImage(
                title,
                Modifier.fillMaxWidth().height(halfWidth).clip(RoundedCornerShape(8.dp)),
                subtitle,
                ContentScale.Crop,
                icon
            )
            // This spacer and the one below share the leftover height 3 to 1; with 40dp left over,
            // 30dp sits above the subtitle and 10dp above the amount.
            Spacer(modifier = Modifier.weight(3f))

            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.weight(1f))

            // The amount goes through the dollar_value_2_decimals format string rather than being
            // formatted here.
            Text(
                text = stringResource(StringResIds.dollar_value_2_decimals, amount),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
