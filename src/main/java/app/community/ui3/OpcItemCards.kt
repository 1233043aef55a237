/*
 * Renders one OpcItem as a clickable Material 3 card in three layouts: a summary card, a tile with
 * a fixed aspect ratio, and a row that shows the item's retail store. Each composable reads the
 * same fields from the item. A null availability counts as unavailable, the image is the first
 * image's path, and a missing price becomes 0.0. The values then go to a content composable, or
 * the row layout draws them itself. Clicking calls onItemClick with the item. An unavailable item
 * gets a disabled card that keeps the normal background color.
 */
package app.community.ui3

import app.compose.AppColors
import app.theme.ColorPalette
import com.jalletia.one.community.model.domain.OpcItem
import app.di.DrawableRes as DrawableResIds
import res.StringResIds
import app.session.TextUtils2 as TextUtils
import app.ui3.ImageWidgets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * Summary layout: the card wraps its height and fills the width, and SummaryCardContent gets its
 * arguments by position, so changing the order of the locals in the call changes which value lands
 * where.
 */
@Composable
fun ItemCard(
    item: OpcItem,
    modifier: Modifier,

    onItemClick: (OpcItem) -> Unit
) {
    // Passed as both the image width and the image height below, so the summary image is a 100dp
    // square.
    val imageSize = 100.dp
    // Comparing with true turns a null isAvailable into false, so an item with unknown
    // availability is shown disabled and cannot be clicked.
    val isAvailable = item.isAvailable == true
    // Null when images is null or empty; the content composable then gets a null path alongside
    // the placeholder painter.
    val imageFullPath = item.images?.firstOrNull()?.fullPath
    val imageDescription = item.name
    val itemDescription = TextUtils.orDash(item.description)
    // A missing base price is passed on as 0.0, so the price argument always has a value.
    val itemPrice = item.basePrice ?: 0.0
    val painterPlaceholder = painterResource(DrawableResIds.image_placeholder_small)

    // Remembered with item and onItemClick as keys, so the Card keeps the same lambda across
    // recompositions and gets a new one only when the item or the callback changes.
    val itemSelectOnClick = remember(item, onItemClick) {
        {
            onItemClick(item)
        }
    }
    // The caller's modifier is applied first and the size modifiers after it. With enabled false
    // the Card ignores clicks, and because disabledContainerColor matches the normal background, a
    // disabled card keeps its color.
    Card(
        onClick = itemSelectOnClick,
        modifier = modifier
            .then(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ),
        enabled = isAvailable,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground,
            disabledContainerColor = AppColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = { SummaryCardContent(
            isAvailable,
            imageSize,
            imageSize,
            imageFullPath,
            imageDescription,
            painterPlaceholder,
            itemDescription,
            itemPrice
        ) }

    )
}

/**
 * Tile layout: the same inputs as ItemCard without the description, sized by aspect ratio instead
 * of by its content.
 */
@Composable
fun ItemTile(
    item: OpcItem,
    modifier: Modifier,

    onItemClick: (OpcItem) -> Unit
) {
    val isAvailable = item.isAvailable == true
    val imageFullPath = item.images?.firstOrNull()?.fullPath
    val imageDescription = item.name
    val itemPrice = item.basePrice ?: 0.0
    val painterPlaceholder = painterResource(DrawableResIds.image_placeholder_small)

    val itemSelectOnClick = remember(item, onItemClick) {
        {
            onItemClick(item)
        }
    }
    // aspectRatio fixes width over height, so the height follows from the width the caller allows:
    // a tile 180dp wide is about 167dp tall.
    Card(
        onClick = itemSelectOnClick,
        modifier = modifier
            .then(
                Modifier
                    .aspectRatio(1.0778443f)
            ),
        enabled = isAvailable,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground,
            disabledContainerColor = AppColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = { CardFillContent(
            isAvailable,
            imageFullPath,
            imageDescription,
            painterPlaceholder,
            itemPrice,
        ) }

    )

}

/**
 * Row layout whose second line is the retail store name; the content is built here instead of in a
 * shared content composable.
 */
@Composable
fun ItemWithRetailStore(
    item: OpcItem,
    modifier: Modifier,
    onItemClick: (OpcItem) -> Unit
) {
    // 96 becomes the card height. With 12dp of row padding on the top and bottom, 72dp of height
    // is left, which matches the 72x72 image.
    val imageSize = 96F
    val imageHeight = 72F
    val imageWidth = 72F
    val isAvailable = item.isAvailable == true
    val imageFullPath = item.images?.firstOrNull()?.fullPath
    val imageDescription = item.name
    // The second line shows the retail store name, passed through TextUtils.orDash because
    // retailStore or its name can be null.
    val itemDescription = TextUtils.orDash(item.retailStore?.name)
    val itemPrice = item.basePrice ?: 0.0
    val painterPlaceholder = painterResource(DrawableResIds.image_placeholder_small)

    val itemSelectOnClick = remember(item, onItemClick) {
        {
            onItemClick(item)
        }
    }
    Card(
        onClick = itemSelectOnClick,
        modifier = modifier
            .then(
                Modifier
                    .height(imageSize.dp)
                    .fillMaxWidth()
            ),
        enabled = isAvailable,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground,
            disabledContainerColor = AppColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = {
            // Unavailable items are shown dimmed
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
                    .alpha(if (isAvailable) 1f else 0.5f)
            ) {
                // The image is cropped to fill 72x72 and clipped to 8dp rounded corners; the
                // placeholder painter is passed along with the path.
                ImageWidgets.drawImageWithPlaceholder(
                    imageFullPath,
                    Modifier
                        .width(imageWidth.dp)
                        .height(imageHeight.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    imageDescription,
                    ContentScale.Crop,
                    painterPlaceholder
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column all the width left after the image and the 12dp
                // spacer, so each single-line text ellipsizes at that width instead of widening
                // the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = imageDescription,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 32.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The store line uses ColorPalette.Ink at 14sp, which sets it apart from the
                    // name and the price around it.
                    Text(
                        text = itemDescription,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.Ink,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.5.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The price comes from the dollar_value_2_decimals string resource with
                    // itemPrice as its format argument, so a missing price is shown as a formatted
                    // 0.0.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            StringResIds.dollar_value_2_decimals,
                            itemPrice
                        ),
                        color = AppColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 32.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                }
            }
        }

    )
}
