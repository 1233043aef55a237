/*
 * Renders one order line item as a white card of fixed height: the product image on the left, then
 * the name and line total, an optional add-on summary, and a quantity stepper with a delete button
 * underneath. The line total is worked out here from the base price plus every add-on option
 * price, times the quantity. Quantity changes and deletion are not applied in this row. They are
 * handed to the caller's callbacks, so the row shows new values only once the caller recomposes it
 * with an updated request.
 */
package app.community.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import app.questionnaire.ChipStyles
import app.questionnaire.CounterStepper
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.ImageWidgets
import com.jalletia.one.R
import com.jalletia.one.community.model.domain.OpcOrderItemRequest

@Composable
fun OrderItemRow(
    request: OpcOrderItemRequest?,
    modifier: Modifier,
    onQuantityChange: (Int) -> Unit,
    onDelete: (OpcOrderItemRequest) -> Unit
) {
    // A null request emits nothing at all, so the caller's modifier is never applied and the row
    // takes no space.
    request?.let {
        val quantity = request.quantity
        val image = request.image
        val name = request.name
        val addOnOptions = request.getAddOnOptions()
        val placeholder = painterResource(R.drawable.image_placeholder_small)
        // The card grows by 15dp when there is add-on text, to make room for up to two lines of
        // it. A null string and an empty string both count as having no add-ons.
        val height = if (!addOnOptions.isNullOrEmpty()) 120 else 105
        val imageSize = 70

        // A missing base price or option price counts as 0.0, and null add-on or option lists add
        // nothing. Example: base 10.0 with options 1.5 and 2.0 at quantity 3 gives (10.0 + 3.5) *
        // 3 = 40.5.
        val basePrice = request.basePrice ?: 0.0
        val totalPrice = (basePrice +
                (request.opcOrderItemAddOns?.flatMap { addOn ->
                    addOn.opcOrderItemAddOnOptions
                        ?.map { option -> option.price ?: 0.0 }  // Map each option to its price
                        ?: emptyList()
                }?.sum() ?: 0.0)  // Sum all option prices
                ) * quantity


        // The caller's modifier comes first, so the fixed height, full width and click handler
        // below are applied after anything the caller set.
        Card(
            modifier = modifier.then(
                Modifier
                    .height(height.dp)
                    .fillMaxWidth()
                    // Consumes clicks on the card without triggering an action
                    .clickable { }
            ),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
                disabledContainerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // With 12dp padding on each side of a 70dp square, the image takes 94dp of the
                // row's width. It is cropped to fill the square and clipped to rounded corners.
                ImageWidgets.drawImageWithPlaceholder(
                    imageUrl = image,
                    modifier = Modifier
                        .padding(12.dp)
                        .width(imageSize.dp)
                        .height(imageSize.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentDescription = name,
                    contentScale = ContentScale.Crop,
                    placeholder = placeholder
                )
                // The column takes the remaining width and the full card height, so the weighted
                // spacers inside it can share out the spare vertical space.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // The spacer weights put twice as much free space above the name row as
                    // between the later blocks. The split is 2:1:1 with add-ons and 2:1 without
                    // them.
                    Spacer(modifier = Modifier.weight(2f))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 12.dp)
                    ) {
                        // The name takes the flexible width, so a long name is cut off with an
                        // ellipsis while the price keeps its natural width at the right edge.
                        Text(
                            text = name,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 32.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The total is passed as a Double into a format string resource, so its
                        // rounding and currency layout come from that resource.
                        Text(
                            text = stringResource(R.string.dollar_value_2_decimals, totalPrice),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 32.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // This uses the same test as the height choice above, so the extra spacer and
                    // text appear only when the card was made taller.
                    if (!addOnOptions.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = addOnOptions,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 12.dp),
                            color = ColorPalette.SecondaryText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The fixed 48dp box lets the stepper sit at its top-left corner and the
                    // delete button at its bottom-right corner within the same area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        // The stepper is given a minimum of 1 and reports new values straight to
                        // onQuantityChange. The count stays tied to request.quantity until the
                        // caller supplies a new request, and removing the item is left to the
                        // delete button.
                        CounterStepper.Stepper(
                            value = quantity,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .height(25.dp)
                                .widthIn(min = 75.dp, max = 150.dp)
                                .background(ColorPalette.StepperBackground, RoundedCornerShape(10.dp)),
                            minValue = 1,
                            valueStyle = ChipStyles.primaryStyle.copy(fontSize = 12.sp),
                            decrementStyle = ChipStyles.secondaryStyle.copy(fontSize = 12.sp),
                            decrementDisabledStyle = ChipStyles.tertiaryStyle.copy(fontSize = 12.sp),
                            incrementStyle = ChipStyles.secondaryEmphasisStyle.copy(fontSize = 12.sp),
                            incrementDisabledStyle = ChipStyles.tertiaryEmphasisStyle.copy(fontSize = 12.sp),
                            onValueChange = onQuantityChange
                        )
                        // The whole request object is passed back, not a position, so the caller
                        // must pick out the item to remove from that object.
                        ClickableCard.CardWithIcon(
                            onClick = { onDelete(request) },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(ColorPalette.DeleteButtonBackground, RoundedCornerShape(topStart = 5.dp))
                                .height(32.dp)
                                .width(56.dp),
                            shape = RoundedCornerShape(topStart = 5.dp),
                            contentPadding = PaddingValues(1.dp),
                            content = trashButtonContent
                        )
                    }
                }
            }
        }
    }
}
