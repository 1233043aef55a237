/*
 * Builds the receipt-upload screen and a three-step top-up guide in Compose. ReceiptUploadScreen
 * keeps no state of its own: it wraps UploadScreenContent in CalnoLorScaffold with a back-button
 * top bar and forwards the record, image URI and callbacks unchanged, so the caller owns picking,
 * removing and confirming the image. TopUpSteps lays three equal-width columns, each an icon over
 * a centered caption, over a tinted rounded card pinned to the bottom of the box. All three text
 * styles start from labelMedium at 14 sp.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.material3.Text as AppText
import app.di.DrawableRes
import res.StringResIds
import rx.LazyFactory
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Icon
import app.questionnaire.CalnoLorScaffold
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles

private val eventChannel = LazyFactory.create {}

/**
 * Stateless screen: the image URI and every user action are passed in by the caller, and onConfirm
 * receives the record and the picked URI.
 */
@Composable
fun ReceiptUploadScreen(
    info: CalnoLorInfo2,
    imageUri: Uri?,
    onBack: () -> Unit,
    onImageClick: (Uri?) -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onRemoveImage: () -> Unit,
    onConfirm: (CalnoLorInfo2, Uri) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // onBack reaches only the top bar. The content gets the scaffold's inner padding and every
    // other callback, with info passed as parkingInfo.
    CalnoLorScaffold(
        modifier = modifier,
        topBar = { BackButtonScaffold(onBack = onBack) },
    ) { innerPadding ->
        UploadScreenContent(
            innerPadding = innerPadding,
            imageUri = imageUri,
            onImageClick = onImageClick,
            onRemoveImage = onRemoveImage,
            onGallery = onGallery,
            onCamera = onCamera,
            onConfirm = onConfirm,
            parkingInfo = info,
        )
    }
}

/**
 * This style is internal rather than private, so other files in the module can use it; it sets 14
 * sp text on a 24 sp line.
 */
internal val headingTextStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 14.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp, color = ColorPalette.headingText,
)
/**
 * Uses a heavier W600 weight on a tight 16 sp line, so a caption that wraps to five lines takes 80
 * dp of its 86 dp box.
 */
private val stepTextStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 14.sp, fontWeight = FontWeight.W600, lineHeight = 16.sp, color = ColorPalette.stepText,
)
private val descriptionTextStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 14.sp, fontWeight = FontWeight.W400, lineHeight = 22.sp, color = ColorPalette.descriptionText,
)

@Composable
fun TopUpSteps(modifier: Modifier) {
    // Unless modifier fixes the height, the Box wraps its tallest child, the Row, at 12 + 86 + 86
    // + 12 = 196 dp. Children are drawn in order, so the 104 dp card spans from 92 dp to 196 dp,
    // behind the last 6 dp of each icon and all captions.
    Box(
        modifier = modifier,
    ) {
        // Background card behind the lower part of the step images
        Box(
            modifier =
            Modifier
                .background(
                    Color(0xFFFBF8EF),
                    RoundedCornerShape(8.dp)
                )
                .height(104.dp)
                .fillMaxWidth(fraction = 1.0f)
                .align(Alignment.BottomCenter),
        )
        // With weight(1f) on each column, the width left after the two 8 dp gaps is split evenly:
        // a 344 dp row gives each column about 109.3 dp.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription gives the icon no spoken label; the caption below
                // names the step.
                Icon(
                    painter = painterResource(DrawableRes.payment_80x80_4x),
                    contentDescription = null,
                    modifier = Modifier.size(86.dp),
                )
                // The caption box is fixed at 86 by 86 dp like the icon, so longer text wraps and
                // anything beyond the square is clipped.
                AppText(
                    text = stringResource(StringResIds.wallet_top_up_step_1),
                    modifier = Modifier.size(86.dp),
                    textAlign = TextAlign.Center,
                    style = stepTextStyle,
                )
            }
            // The second step is laid out exactly like the first; only the drawable and the string
            // differ.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(DrawableRes.mobile_screenshot_80x80_4x),
                    contentDescription = null,
                    modifier = Modifier.size(86.dp),
                )
                AppText(
                    text = stringResource(StringResIds.wallet_top_up_step_2),
                    modifier = Modifier.size(86.dp),
                    textAlign = TextAlign.Center,
                    style = stepTextStyle,
                )
            }
            // The third step uses the same layout again, so all three columns keep the same
            // height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(DrawableRes.upload_80x80_4x),
                    contentDescription = null,
                    modifier = Modifier.size(86.dp),
                )
                AppText(
                    text = stringResource(StringResIds.wallet_top_up_step_3),
                    modifier = Modifier.size(86.dp),
                    textAlign = TextAlign.Center,
                    style = stepTextStyle,
                )
            }
        }
    }
}
