/*
 * Shows one order as a fixed-height clickable card: the store image on the left, and on the right
 * the store name, its location, an item count and a label whose text and colour follow the
 * selected flag. The item count is the sum of the quantities of all order items, turned into a
 * singular or plural string before layout. Clicking the card hands the whole order back through
 * onItemClick. A null order renders nothing.
 */
@file:JvmName("OrderSummaryView")

package app.community.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.session.TextUtils2 as TextUtils
import app.theme.ColorPalette
import app.ui3.ImageWidgets
import app.ui3.ComponentDefaults.BodyTextStyle
import com.jalletia.one.community.model.domain.OpcOrderRequest

@Composable
fun OrderSummaryCard(
    item: OpcOrderRequest?,
    selected: Boolean,
    modifier: Modifier,
    onItemClick: (OpcOrderRequest) -> Unit,
) {
    // Returning here emits no card at all, so a caller passing null gets an empty slot rather than
    // a placeholder.
    if (item == null) return
    val imagePlaceholder = painterResource(R.drawable.image_placeholder_small)
    var numberOfItems = 0
    // This counts units, not order lines: items with quantities 2 and 3 give 5, and an empty item
    // list leaves 0.
    item.opcOrderItems.forEach { numberOfItems += it.quantity }
    val storeImage = item.image
    val storeName = item.name
    val storeLocation = TextUtils.orDash(item.location)
    // Only exactly 1 uses the singular string; 0 and every other count go through the plural
    // format, so 5 gives items_added filled with 5.
    val itemSummary = if (numberOfItems == 1) {
        stringResource(R.string.one_item_added)
    } else {
        stringResource(R.string.items_added, numberOfItems)
    }
    // The caller's modifier is applied before the fixed 87 dp height, so any padding the caller
    // passes lies outside that height.
    Card(
        modifier = modifier.then(Modifier.height(87.dp).fillMaxWidth()),
        onClick = { onItemClick(item) },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, disabledContainerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // With 12 dp padding inside the 87 dp card, the row keeps 63 dp of height, which fits the
        // 61 dp image.
        Row(
            modifier = Modifier.padding(12.dp).fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageWidgets.drawImageWithPlaceholder(
                storeImage,
                Modifier.width(61.dp).height(61.dp).clip(RoundedCornerShape(8.dp)),
                storeName,
                ContentScale.Crop,
                imagePlaceholder
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives this column all the width left after the 61 dp image and the 12 dp
            // spacer, so long names and locations ellipsize instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = storeName,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = storeLocation,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.Surface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This weighted spacer takes the column's spare height and pushes the summary row
                // down to the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the summary text shrink and ellipsize while the status label
                    // keeps its own width at the end of the row.
                    Text(
                        text = itemSummary,
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Both the label text and its background follow selected: true gives the
                    // store_open string on StoreOpen, false gives the store_closed string on
                    // StoreClosed.
                    StatusLabel(
                        text = stringResource(if (selected) R.string.store_open else R.string.store_closed),
                        textStyle = BodyTextStyle.copy(fontSize = 12.sp),
                        textColor = Color.White,
                        backgroundColor = if (selected) ColorPalette.StoreOpen else ColorPalette.StoreClosed
                    )
                }
            }
        }
    }
}
