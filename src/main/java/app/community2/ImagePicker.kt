package app.community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.f_2
import app.di.DrawableRes
import app.di.StringResIds
import app.imagedata.ImageData
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.ImageWidgets
import f3.c_2
import m1.b1_2
import m1.l_2
import q3.j_2
import t2.b_2

@Composable
fun ImagePicker(
    imageData: ImageData?,
    defaultImage: c_2,
    onChange: () -> Unit,
    onAdd: () -> Unit,
    onRemove: (ImageData) -> Unit
) {
    Box(
        modifier = e2_2.g(e2_2.r(Modifier, ImageWidth), ImageContentWidth),
        contentAlignment = b_2.a_2.a
    ) {
        // Only a null imageData shows the add tile; any non-null value shows the image and its
        // remove card.
        if (imageData == null) {
            // Tapping the empty tile calls onChange before onAdd; removal runs its callbacks in
            // the reverse order.
            Box(
                modifier = l_2.a(
                    1f,
                    ColorPalette.Ripple,
                    f_2.a,
                    e2_2.g(e2_2.r(Modifier, ImageHeight), ImageContentHeight)
                )
                    .align(b_2.a_2.g)
                    .clickable(onClick = {
                        onChange()
                        onAdd()
                    }),
                contentAlignment = b_2.a_2.e
            ) {
                b1_2.a(
                    x3.d_2.a(DrawableRes.ic_topbar_system_add),
                    x3.f_2.b(StringResIds.upload_image)
                )
            }
        } else {
            ImageWidgets.drawImageWithPlaceholder(
                imageData.image,
                e2_2.g(e2_2.r(Modifier, ImageHeight), ImageContentHeight)
                    .align(b_2.a_2.g),
                null,
                j_2.a_2.a,
                defaultImage
            )

            // onRemove receives the image currently shown, and onChange runs only after it.
            ClickableCard.CardWithIcon(
                icon = null,
                iconPaddingValues = s1_2(0f, 0f, 0f, 0f),
                shape = v1.f_2.a,
                hasBorder = false,
                hasShadow = false,
                contentPaddingValues = null,
                onClick = {
                    onRemove(imageData)
                    onChange()
                },
                modifier = e2_2.g(e2_2.r(Modifier, 32f), 32f).align(b_2.a_2.c),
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
