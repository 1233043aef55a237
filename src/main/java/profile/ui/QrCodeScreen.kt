/*
 * Draws the access QR section from state that the caller owns. When a painter is given, it shows
 * either a shimmer placeholder or the QR image, then a label, the validity text and a refresh
 * button. When the painter is null, it shows an illustration with an inviting message instead. The
 * loading and success flags only choose what is drawn. Refreshing happens only through the
 * caller's onRefreshClick.
 */
package profile.ui

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.DebugLogSupplier
import com.jalletia.one.view.activity.EmailQrLog
import components.HabitapTextButton
import components.Shimmer
import app.di.DrawableRes
import res.StringResIds
import app.theme.ColorPalette
import app.theme.TitleTextStyles
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

object QrCodeScreen {
    /**
     * Logger used at the start of every QrCodeSection call for debug output about its inputs.
     */
    val deferredHandler: KLogger = KotlinLogging.logger {}

    /**
     * Shared by the shimmer, the QR image and the fallback column, so all three take the same
     * space.
     */
    val qrCodeSize: Dp = 188.dp

    @OptIn(ExperimentalAnimationGraphicsApi::class)
    @JvmStatic
    @Composable
    fun QrCodeSection(
        subscription: Painter?,
        qrValidity: String,
        isLoadingQR: Boolean,
        isSuccess: Boolean,
        modifier: Modifier?,
        onRefreshClick: () -> Unit
    ) {
        // Each recomposition logs two objects built from the painter and the validity text, each
        // with the argument 1.
        deferredHandler.debug(DebugLogSupplier(subscription, 1))
        deferredHandler.debug(EmailQrLog(qrValidity, 1))

        // Resolved once and used twice: as the image's accessibility description and as the
        // visible caption below it.
        val contentDescription = stringResource(StringResIds.access_qr_code)
        // A null modifier falls back to the empty Modifier.
        Column(
            modifier = modifier ?: Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (subscription != null) {
                // The placeholder appears only while loading has not yet succeeded. With
                // isLoadingQR true and isSuccess true, the image is drawn from the current painter
                // instead of the shimmer.
                if (isLoadingQR && !isSuccess) {
                    // Placeholder shown while a new QR code is loading
                    Box(Shimmer.shimmer(Modifier.size(qrCodeSize)))
                } else {
                    Image(
                        painter = subscription,
                        contentDescription = contentDescription,
                        modifier = Modifier.size(qrCodeSize)
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    text = contentDescription,
                    color = ColorPalette.Muted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    style = TitleTextStyles.Label
                )
                Spacer(Modifier.height(12.dp))
                // The raw qrValidity string is formatted into the valid-until resource unchanged.
                Text(
                    text = stringResource(StringResIds.valid_until, qrValidity),
                    color = ColorPalette.Muted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    style = TitleTextStyles.Caption
                )
                Spacer(Modifier.width(12.dp))
                val refreshIcon = AnimatedImageVector.animatedVectorResource(DrawableRes.ic_refresh_animator)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button is disabled while isLoadingQR is true, so onRefreshClick cannot
                    // fire during a load. The same flag goes to TextButtonContent as highlighted,
                    // which switches the icon tint to the accent color.
                    HabitapTextButton(
                        onClick = onRefreshClick,
                        enabled = !isLoadingQR,
                        contentPadding = PaddingValues(4.dp),
                        content = TextButtonContent(refreshIcon, isLoadingQR)
                    )
                }
            } else {
                // With no painter, this column is given the QR height and centers the illustration
                // and message vertically.
                Column(
                    modifier = Modifier.height(qrCodeSize),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(DrawableRes.hiking),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(StringResIds.explore_everything_we_have_to_offer),
                        modifier = Modifier.padding(start = 56.dp, top = 16.dp, end = 56.dp),
                        color = ColorPalette.Accent,
                        textAlign = TextAlign.Center,
                        style = TitleTextStyles.Section
                    )
                }
            }
        }
    }
}
