package app.community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds
import app.imagedata.ImageData
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.ImageWidgets
import f3.c_2

@Composable
fun ImagePicker(
    imageData: ImageData?,
    defaultImage: c_2,
    onChange: () -> Unit,
    onAdd: () -> Unit,
    onRemove: (ImageData) -> Unit
) {
    Box(
        modifier = SizeKt.g(SizeKt.r(Modifier, ImageWidth), ImageContentWidth),
        contentAlignment = Alignment.Companion.a
    ) {
        // Only a null imageData shows the add tile; any non-null value shows the image and its
        // remove card.
        if (imageData == null) {
            // Tapping the empty tile calls onChange before onAdd; removal runs its callbacks in
            // the reverse order.
            Box(
                modifier = BorderKt.a(
                    1f,
                    ColorPalette.Ripple,
                    RectangleShapeKt.a,
                    SizeKt.g(SizeKt.r(Modifier, ImageHeight), ImageContentHeight)
                )
                    .align(Alignment.Companion.g)
                    .clickable(onClick = {
                        onChange()
                        onAdd()
                    }),
                contentAlignment = Alignment.Companion.e
            ) {
                ImageKt.a(
                    painterResource(DrawableRes.ic_topbar_system_add),
                    stringResource(StringResIds.upload_image)
                )
            }
        } else {
            ImageWidgets.drawImageWithPlaceholder(
                imageData.image,
                SizeKt.g(SizeKt.r(Modifier, ImageHeight), ImageContentHeight)
                    .align(Alignment.Companion.g),
                null,
                ContentScale.Companion.a,
                defaultImage
            )

            // onRemove receives the image currently shown, and onChange runs only after it.
            ClickableCard.CardWithIcon(
                icon = null,
                iconPaddingValues = PaddingValuesImpl(0f, 0f, 0f, 0f),
                shape = RoundedCornerShapeKt.a,
                hasBorder = false,
                hasShadow = false,
                contentPaddingValues = null,
                onClick = {
                    onRemove(imageData)
                    onChange()
                },
                modifier = SizeKt.g(SizeKt.r(Modifier, 32f), 32f).align(Alignment.Companion.c),
                content = ImagePickerComposables.removeButtonContent
            )
        }
    }
}

const val ImageWidth = 132f
/**
 * The content sizes alias the outer sizes, so changing ImageWidth or ImageHeight moves both.
 */
const val ImageContentWidth = ImageWidth

const val ImageHeight = 115f
const val ImageContentHeight = ImageHeight
