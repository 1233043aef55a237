/*
 * Shows an optional preview of the chosen image, with a small remove button at its right edge,
 * above a row of gallery and camera buttons that is always shown. The preview appears only when a
 * Uri is given, and tapping it passes that Uri back. The image's measured width is kept in state
 * and reused as the remove button's start padding, so the button follows the image's right edge
 * after each size change.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors
import app.theme2.AppTypographyStyles
import coil.compose.AsyncImage
import com.jalletia.one.R

/**
 * Medium label style from the app typography, set to 16sp, regular weight (W400) and a 24sp line
 * height.
 */
private val labelStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 24.sp
)

@Composable
fun PhotoSelectorContent(
    selectedImage: Uri?,
    onImageClick: (Uri?) -> Unit,
    onRemoveImage: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once here so the size callback below can turn measured pixels into dp.
    val density = LocalDensity.current
    Column(
        modifier = modifier
    ) {

        if (selectedImage != null) {
            // The Box stacks the image and the button; the button is placed only by TopStart
            // alignment plus its start padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                // Start offset of the remove button, taken from the measured image width
                var removeButtonOffset by remember { mutableStateOf(0.dp) }
                // The image loader draws this painter while the Uri is still loading.
                val placeholder = painterResource(R.drawable.image_placeholder_big)

                // onSizeChanged comes after the padding in the chain, so it reports the image's
                // own width without the 16dp padding; at density 2, a 200px wide image gives a
                // 100dp offset.
                AsyncImage(
                    model = selectedImage,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .onSizeChanged { size ->
                            removeButtonOffset = with(density) { size.width.toDp() }
                        }
                        .clickable { onImageClick(selectedImage) },
                    placeholder = placeholder
                )

                // Remove button overlaid on top
                IconButton(
                    onClick = onRemoveImage,
                    modifier = Modifier
                        .padding(start = removeButtonOffset)
                        .align(Alignment.TopStart)
                        .size(32.dp)
                ) {
                    IconLambdas.removeIconLambda()
                }
            }
        }

        // Buttons Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val galleryColors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.iconButtonBackground)
            // Both buttons take weight 1f, so they split the width left over by the divider
            // equally.
            IconButton(
                onClick = onGallery,
                modifier = Modifier.height(72.dp).weight(1f),
                colors = galleryColors
            ) {
                IconLambdas.galleryTabLambda()
            }
            // The 98dp divider is taller than the 72dp buttons, and the row centres all three
            // vertically.
            VerticalDivider(
                modifier = Modifier.height(98.dp).padding(horizontal = 8.dp)
            )
            val cameraColors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.iconButtonBackground)
            IconButton(
                onClick = onCamera,
                modifier = Modifier.height(72.dp).weight(1f),
                colors = cameraColors
            ) {
                IconLambdas.cameraTabLambda()
            }
        }
    }
}
