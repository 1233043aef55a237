/*
 * Lays out a retail store summary as a column: a banner image, the store name, a floor and unit
 * line, and a star rating that appears only when the review count reaches the store's display
 * minimum. Missing values are filled in: the name becomes empty text, and the floor and unit
 * numbers go through TextUtils2.orDash before formatting. The function is declared as a
 * ColumnScope extension, so it can only be called inside a column, although its body never uses
 * that scope.
 */
package app.community.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.ImageWidgets
import app.session.TextUtils2
import com.jalletia.one.R
import com.jalletia.one.community.model.domain.OpcRetailStore

@Composable
fun ColumnScope.RetailStoreCard(
    store: OpcRetailStore,
    horizontalPadding: Float,
    verticalPadding: Float,
    placeholder: Painter
) {
    Column {
        // The horizontalPadding and verticalPadding parameters are used as the banner's width and
        // height in dp, not as padding. For example, 300f and 150f give a 300 by 150dp banner.
        ImageWidgets.drawImageWithPlaceholder(
            imageUrl = store.bannerUrl,
            modifier = Modifier
                .width(horizontalPadding.dp)
                .height(verticalPadding.dp)
                .clip(RoundedCornerShape(8.5.dp)),
            contentDescription = store.name,
            contentScale = ContentScale.Crop,
            placeholder = placeholder
        )
        Spacer(modifier = Modifier.height(6.dp))
        // A null name renders as empty text, and the line still keeps its 32sp line height, so the
        // layout does not shift.
        Text(
            text = store.name ?: "",
            modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth(),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 32.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(2.dp))
        Row(
            modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.location_icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(3.dp))
            // The floor and unit are each passed through orDash on their own, so one missing value
            // does not hide the other in the floor_unit string.
            Text(
                text = stringResource(
                    R.string.floor_unit,
                    TextUtils2.orDash(store.floorNumber),
                    TextUtils2.orDash(store.unitNumber)
                ),
                color = ColorPalette.SubtitleText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A null review count or minimum counts as 0. With no minimum, any non-null rating is
            // shown. With a minimum of 5 and 4 reviews, the rating is hidden.
            val reviewCount = store.reviewCount ?: 0
            val minReview = store.minReviewCountForDisplay ?: 0
            if (store.rating != null && (reviewCount >= minReview)) {
                // This weighted spacer pushes the star and rating to the right end of the row. It
                // exists only when the rating is shown.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.rating_star),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(3.dp))
                // The rating is shown exactly as toString renders it, with no rounding or
                // formatting done here.
                Text(
                    text = store.rating.toString(),
                    color = ColorPalette.SubtitleText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
            }
        }
    }
}
