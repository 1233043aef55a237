/*
 * Lays out a horizontal summary card: a cropped, rounded image of fixed size on the left, then a
 * column with an optional unavailable notice, the subtitle, the value text and a dollar amount.
 * The column takes whatever width the image and its 12dp gap leave, and every text is cut off with
 * an ellipsis when it overflows. When available is false the whole row is drawn at half opacity
 * and the notice appears above the subtitle.
 */
package app.community.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.compose.AppColors
import app.ui3.ImageWidgets

@Composable
fun ColumnScope.SummaryCardContent(
    available: Boolean,
    minWidth: Dp,
    minHeight: Dp,
    title: String?,
    subtitle: String,
    icon: Painter,
    value: String,
    amount: Double
) {
    // Padding is applied before fillMaxWidth, so the 12dp inset sits inside the full width and the
    // children share what remains.
    Row(
        modifier = Modifier.padding(12.dp).fillMaxWidth().alpha(if (available) 1f else 0.5f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // width and height fix the image at exactly minWidth by minHeight, so it does not grow
        // with the card; the row's vertical centring aligns the text column against it.
        ImageWidgets.RemoteImage(
            title,
            Modifier.width(minWidth).height(minHeight).clip(RoundedCornerShape(8.dp)),
            subtitle,
            ContentScale.Crop,
            icon
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f, true),
            horizontalAlignment = Alignment.Start) {
            // The notice and its 8dp spacer are only added when unavailable, so such cards are
            // taller and their other lines sit lower.
            if (!available) {
                Text(
                    text = stringResource(StringResIds.unavailable),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.secondaryText,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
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
            Spacer(modifier = Modifier.height(4.dp))
            // The value is the only text allowed two lines, so this block can be up to 33sp tall
            // (2 × 16.5sp line height).
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.secondaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(StringResIds.dollar_value_2_decimals, amount),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
