/*
 * Lays out the screenshot-upload step as a scrolling column: step indicator, uppercase heading,
 * photo picker and a confirm button. The caller holds the image selection; this composable only
 * reads imageUri and forwards the picker events. Confirm hands parkingInfo and the chosen Uri back
 * through onConfirm.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import res.StringResIds
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.material3.Button
import androidx.compose.material3.Text as AppText
import resources2.StringResources

@Composable
fun UploadScreenContent(
    innerPadding: PaddingValues,
    imageUri: Uri?,
    onImageClick: (Uri?) -> Unit,
    onRemoveImage: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onConfirm: (CalnoLorInfo2, Uri) -> Unit,
    parkingInfo: CalnoLorInfo2
) {
    // Padding comes after verticalScroll, so the insets and 16dp side margins apply inside the
    // scrolled content and move with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
            .padding(horizontal = 16.dp)
    ) {
        TopUpSteps(Modifier.fillMaxWidth())

        AppText(
            text = StringResources.getString(StringResIds.upload_screenshot).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            style = headingTextStyle
        )

        PhotoSelectorContent(
            selectedImage = imageUri,
            onImageClick = onImageClick,
            onRemoveImage = onRemoveImage,
            onGallery = onGallery,
            onCamera = onCamera,
            modifier = Modifier.fillMaxWidth(),
        )

        // The button stays disabled until an image is chosen, and a null imageUri means nothing is
        // selected.
        val isButtonEnabled =imageUri != null

        // onClick still checks imageUri for null, so a click with no image calls nothing.
        Button(
            onClick = { imageUri?.let { onConfirm(parkingInfo, it) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 72.dp),
            enabled = isButtonEnabled,
            contentPadding = PaddingValues(14.dp),
            content = ButtonComposables.confirmContent
        )
    }
}
