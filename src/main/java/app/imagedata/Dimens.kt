package app.imagedata

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {

    /**
     * Height of a skeleton row, read through the Dimens object.
     */
    val DEFAULT_SIZE = 110.dp

    // Spacings and sizes that the screens read under their own names.
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val paddingSmall = 8.dp
    val paddingRegular = 16.dp
    val screenPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val contentPadding = 16.dp
    val sheetPadding = 16.dp
    val cardPadding = 12.dp
    val inputPadding = 8.dp
    val itemSpacing = 8.dp
    val iconSpacing = 8.dp
    val messageSpacing = 4.dp
    val fieldSpacing = 16.dp
    val sectionSpacing = 24.dp
    val buttonSpacing = 16.dp
    val buttonHeight = 48.dp
    val buttonMinHeight = 48.dp
    val sheetRadiusTop = 16.dp
    val sheetRadiusBottom = 0.dp
    val sheetTopCorner = sheetRadiusTop
    val sheetBottomCorner = sheetRadiusBottom
    val startCorner = sheetRadiusTop
    val endCorner = sheetRadiusBottom
    val textSizeSmall = 12.sp
}
