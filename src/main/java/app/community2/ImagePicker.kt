/*
 * Renders a square image slot that shows either an add tile or the chosen image with a round
 * remove button. It holds no state of its own: the caller supplies imageData and reacts to taps
 * through the callbacks, and onChange fires on both add and remove.
 */
package app.community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds
import app.imagedata.ImageData
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.drawImageWithPlaceholder
import androidx.compose.ui.unit.dp

/**
 * The slot switches between its two states only when the caller passes a new imageData after onAdd
 * or onRemove.
 */
@Composable
fun ImagePicker(
    imageData: ImageData?,
    defaultImage: Painter,
    onChange: () -> Unit,
    onAdd: () -> Unit,
    onRemove: (ImageData) -> Unit
) {
    // The outer box is 132 by 132 dp, and each inner tile is 115 by 115 dp pinned to the bottom
    // start. That leaves a 17 dp strip along the top and right, so the 32 dp remove button at the
    // top end overlaps the image corner.
    Box(
        modifier = Modifier.width(ImageWidth.dp).height(ImageContentWidth.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null imageData shows the bordered add tile, whose click runs onChange before onAdd.
        if (imageData == null) {
            Box(
                modifier = Modifier.width(ImageHeight.dp).height(ImageContentHeight.dp)
                    .border(1.dp, ColorPalette.Ripple, RectangleShape)
                    .align(Alignment.BottomStart)
                    .clickable(onClick = {
                        onChange()
                        onAdd()
                    }),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(DrawableRes.ic_topbar_system_add),
                    stringResource(StringResIds.upload_image)
                )
            }
        } else {
            // ContentScale.Crop fills the 115 dp square and cuts off whatever overflows, with
            // defaultImage handed over as the fallback painter.
            drawImageWithPlaceholder(
                imageData.image,
                Modifier.width(ImageHeight.dp).height(ImageContentHeight.dp)
                    .align(Alignment.BottomStart),
                null,
                ContentScale.Crop,
                defaultImage
            )

            // Removal passes the current imageData to onRemove and then calls onChange, the
            // reverse of the add order.
            ClickableCard.CardWithIcon(
                icon = null,
                iconPaddingValues = PaddingValues(0.dp),
                shape = CircleShape,
                hasBorder = false,
                hasShadow = false,
                contentPaddingValues = null,
                onClick = {
                    onRemove(imageData)
                    onChange()
                },
                modifier = Modifier.width(32.dp).height(32.dp).align(Alignment.TopEnd),
                content = ImagePickerComposables.removeButtonContent
            )
        }
    }
}

const val ImageWidth = 132f
const val ImageContentWidth = ImageWidth

const val ImageHeight = 115f
const val ImageContentHeight = ImageHeight
