package app.calnolor

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui3.TextFieldTextStyles
import com.jalletia.one.obtavo.model.CalnoLorInfo2

// The renewal form's (CalnoLorScreenContent2) parts under the names it reads them by.

/** Both of its field kinds use the form's field styles (CalnoLorScreen2.typography). */
internal val fieldStyles: TextFieldTextStyles get() = typography
internal val readOnlyFieldStyles: TextFieldTextStyles get() = typography

/** A field style's text: its value style. */
internal val TextFieldTextStyles.textStyle: TextStyle get() = value

/** A field style's notes: its supporting-text style. */
internal val TextFieldTextStyles.supportingTextStyle: TextStyle get() = supportingText

/** The label of the validity field: the car park the season parking is for. */
@Composable
fun CalnoLorValidityLabel(info: CalnoLorInfo2) {
    Text(info.carPark?.name ?: info.carParkName.orEmpty())
}

/** The photo picker under the argument order the renewal form passes: gallery, camera, then remove. */
object PhotoSelector {
    @Composable
    fun PhotoSelectorContent(
        selectedImage: Uri?,
        onImageClick: (Uri?) -> Unit,
        onGallery: () -> Unit,
        onCamera: () -> Unit,
        onRemoveImage: () -> Unit,
        modifier: Modifier = Modifier,
    ) = app.calnolor.PhotoSelectorContent(
        selectedImage = selectedImage,
        onImageClick = onImageClick,
        onRemoveImage = onRemoveImage,
        onGallery = onGallery,
        onCamera = onCamera,
        modifier = modifier,
    )
}
