/*
 * Builds a PayNow payment screen in Compose that shows a QR image decoded from a Base64 payload,
 * copyable recipient details, a fee breakdown and an upload button. PaymentScreen owns three state
 * holders for the decoded bytes, the bitmap and a loading flag, and passes them to
 * PaymentInfoContent to read. Two keyed effects fill that state in order: the first turns the
 * payload string into bytes, and the second turns those bytes into a bitmap. The screen's
 * callbacks for back, saving the QR and uploading are only passed through to buttons, so
 * navigation and storage happen in the caller.
 */
package app.calnolor

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.R
import app.questionnaire.CalnoLorScaffold
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import app.util.NullableNumbers
import app.util.TextFormat
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import app.session.TextUtils2
import rx.EventChannel
import rx.LazyFactory

// region Styles

val LocalPaymentStyle: EventChannel = LazyFactory.create { }
/**
 * Width and height of the square QR image, so it is drawn at 130 by 130 dp.
 */
val CardHeight: Dp = 130.dp

/**
 * Each text style below copies a base style from this typography and overrides its size, weight,
 * line height and sometimes colour.
 */
private val paymentTypography = AppTypographyStyles.appTypography

private val HeadingStyle = paymentTypography.labelLarge.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 32.sp)
private val TitleStyle = paymentTypography.labelLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp)
private val BodyStyle = paymentTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
private val LabelStyle = paymentTypography.labelMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp, color = ColorPalette.primaryAccentColor)
private val AmountStyle = paymentTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
private val CaptionStyle = paymentTypography.labelSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp,color = ColorPalette.instructionColor)
private val SubAmountStyle = paymentTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
private val EmphasisStyle = paymentTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp,color = ColorPalette.linkTextColor)

// endregion

@Composable
fun RecipientDetails(
    info: CalnoLorInfo2,
    context: Context,
    notifier: ClipboardManager,
    modifier: Modifier
) {
    // Lays out five copyable rows with 16 dp between them. The first four read from info.carPark,
    // so a null carPark passes null to every one of those rows, while the reference number comes
    // straight from info.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DetailRow(
            label = stringResource(R.string.recipient_account),
            value = info.carPark?.recipientAccount,
            context = context,
            notifier = notifier,
            modifier = Modifier.fillMaxWidth()
        )

        DetailRow(
            label = stringResource(R.string.recipient_name),
            value = info.carPark?.recipientName,
            context = context,
            notifier = notifier,
            modifier = Modifier.fillMaxWidth()
        )

        DetailRow(
            label = stringResource(R.string.unique_entity),
            value = info.carPark?.uen,
            context = context,
            notifier = notifier,
            modifier = Modifier.fillMaxWidth()
        )
        DetailRow(
            label = stringResource(R.string.bank),
            value = info.carPark?.bankName,
            context = context,
            notifier = notifier,
            modifier = Modifier.fillMaxWidth()
        )

        DetailRow(
            label = stringResource(R.string.payment_ref),
            value = info.referenceNo,
            context = context,
            notifier = notifier,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Draws one uppercased label above the value and a "copy" action. Every row gets the same
 * clipboard and context from RecipientDetails.
 */
@Composable
fun DetailRow(
    label: String,
    value: String?,
    context: Context,
    notifier: ClipboardManager,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label.uppercase(),
            style = LabelStyle,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The weight makes the value fill the width left over by the copy action, so long
            // values wrap instead of pushing the action off screen.
            Text(
                text = TextUtils2.orDash(value),
                style = BodyStyle,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(R.string.copy),
                style = BodyStyle,
                modifier = Modifier
                    .clickable {
                        // A null value still writes to the clipboard, as an empty string.
                        notifier.setText(AnnotatedString(value ?: ""))
                        // The toast uses the label as it was passed, not the uppercased heading. A
                        // label of "Bank" is shown as "BANK" but is formatted into copied_s as
                        // "Bank".
                        Toast.makeText(context, context.getString(R.string.copied_s, label), Toast.LENGTH_SHORT).show()
                    }
            )
        }
    }
}

@Composable
fun PaymentScreen(
    currencySymbol: String,
    info: CalnoLorInfo2,
    onBack: () -> Unit,
    onSaveQr: (ByteArray, String?) -> Unit,
    onUploadScreenshot: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val notifier = LocalClipboardManager.current

    // These remembered holders are handed to PaymentInfoContent as MutableState, so writes from
    // the effects below recompose that content directly.
    val qrCodeBytes = remember { mutableStateOf<ByteArray?>(null) }
    val isQrLoading = remember { mutableStateOf(true) }
    val qrBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    val payNowQrValue = info.payNowInfo?.payNowQr
    // Decodes the Base64 PayNow QR payload into raw image bytes
    LaunchedEffect(payNowQrValue) {
        val base64 = info.payNowInfo?.payNowQr
        // All three values are reset first, so a QR from an earlier payload is never shown while
        // the new one is decoded or after it fails to decode.
        isQrLoading.value = true
        qrBitmap.value = null
        qrCodeBytes.value = null
        // A null or blank payload leaves qrCodeBytes and qrBitmap empty; only the loading flag is cleared.
        if (!base64.isNullOrBlank()) {
            // Base64.decode throws on malformed input, such as bad padding. The catch turns that
            // into null bytes, so no bitmap and no save button appear.
            val bytes = try {
                Base64.decode(base64, Base64.DEFAULT)
            } catch (e: Exception) {
                null
            }
            qrCodeBytes.value = bytes
        }
        isQrLoading.value = false
    }
    // Turns the decoded bytes into a displayable bitmap
    LaunchedEffect(qrCodeBytes.value) {
        val bytes = qrCodeBytes.value
        if (bytes != null) {
            isQrLoading.value = true
            // BitmapFactory returns null for bytes that are not a valid image, which leaves the
            // bitmap empty while the bytes stay set.
            qrBitmap.value = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
            isQrLoading.value = false
        }
    }

    CalnoLorScaffold(
        modifier = modifier,
        topBar = {
            GroupTopBarOnPressBack {
                onBack()
            }
        }
    ) {
        // The scaffold's content padding is forwarded as innerPadding so the content sits below
        // the top bar.
        PaymentInfoContent(
            info = info,
            context = context,
            notifier = notifier,
            currencySymbol = currencySymbol,
            onUploadScreenshot = onUploadScreenshot,
            onSaveQr = onSaveQr,
            qrCodeBytes = qrCodeBytes,
            isQrLoading = isQrLoading,
            qrBitmap = qrBitmap,
            innerPadding = it
        )
    }
}


/**
 * Emits its rows straight into the caller's Column. Each amount is the currency symbol put before
 * TextFormat.formatDecimal of the value, and a null value is handed to TextUtils2.orDash instead.
 */
@Composable
fun PriceBreakdown(currencySymbol: String, info: CalnoLorInfo2) {
    Text(
        text = stringResource(R.string.payment_details),
        modifier = Modifier
            .padding(bottom = 24.dp),
        style = TitleStyle,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.subtotal),
            modifier = Modifier.weight(1f),
            style = BodyStyle,
        )
        Text(
            text = TextUtils2.orDash(info.subtotal?.let { "$currencySymbol${TextFormat.formatDecimal(it)}" }),
            style = BodyStyle,
        )
    }
    // The extra-fee row needs withSecondVehicle to be exactly true, so null counts as false, and
    // it also needs the fee as normalised by NullableNumbers to be above zero.
    if (info.withSecondVehicle == true && NullableNumbers.orZeroDouble(info.additionalFee) > 0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.additional_vehicle_fee),
                modifier = Modifier.weight(1f),
                style = BodyStyle,
            )
            Text(
                text = "$currencySymbol${info.additionalFee?.let { TextFormat.formatDecimal(it) }}",
                style = BodyStyle,
            )
        }
    }

    // A null tax rate is written as the literal "0" in the label. Any other rate goes through
    // TextFormat.formatDoubleTrimmed before it is put into tax_percent_value.
    val taxRatePercentString = info.taxRate?.let { TextFormat.formatDoubleTrimmed(it) } ?: "0"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.tax_percent_value, taxRatePercentString),
            modifier = Modifier.weight(1f),
            style = BodyStyle,
        )
        Text(
            text = TextUtils2.orDash(info.totalTax?.let { "$currencySymbol${TextFormat.formatDecimal(it)}" }),
            style = BodyStyle,
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weighted column keeps the caption directly under the total label, while the amount
        // stays aligned at the row's right end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.total_amount_payable),
                style = AmountStyle,
            )
            Text(
                text = stringResource(R.string.inclusive_of_gst),
                style = CaptionStyle,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        Text(
            text = TextUtils2.orDash(info.total?.let { "$currencySymbol${TextFormat.formatDecimal(it)}" }),
            style = AmountStyle,
        )
    }
}

/** The top bar of the PayNow screen: a back button that calls onBack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupTopBarOnPressBack(onBack: () -> Unit) {
    TopAppBar(title = {}, navigationIcon = { IconButtonContent(onBack)() })
}

/**
 * The PayNow QR with its save button, the recipient's details to copy, the fees and the button
 * that opens the screenshot upload.
 */
@Composable
private fun PaymentInfoContent(
    info: CalnoLorInfo2,
    context: Context,
    notifier: ClipboardManager,
    currencySymbol: String,
    onUploadScreenshot: () -> Unit,
    onSaveQr: (ByteArray, String?) -> Unit,
    qrCodeBytes: MutableState<ByteArray?>,
    isQrLoading: MutableState<Boolean>,
    qrBitmap: MutableState<ImageBitmap?>,
    innerPadding: PaddingValues,
) {
    // The scaffold inset is applied before the 16 dp margin, and the scroll modifier comes after
    // both, so the whole padded column scrolls as one.
    Column(Modifier.padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(text = stringResource(R.string.make_payment_with_your_banking_app), style = HeadingStyle)
        // Nothing is drawn until the second effect has produced a bitmap, and the image has no
        // content description.
        qrBitmap.value?.let { Image(it, null, Modifier.size(CardHeight)) }
        val bytes = qrCodeBytes.value
        // The save button depends on the bytes and the loading flag, not on the bitmap, so it can
        // appear even when the bytes do not decode into an image.
        if (!isQrLoading.value && bytes != null) {
            // The raw decoded bytes are saved rather than the bitmap, together with the reference
            // number, which may be null.
            TextButton({ onSaveQr(bytes, info.referenceNo) }) { Text(stringResource(R.string.save_qr_code)) }
        }
        RecipientDetails(info, context, notifier, Modifier.fillMaxWidth().padding(vertical = 24.dp))
        PriceBreakdown(currencySymbol, info)
        // Only calls the callback, so picking and sending the screenshot is left to the caller.
        Button(onUploadScreenshot, Modifier.fillMaxWidth()) { Text(stringResource(R.string.upload_screenshot)) }
    }
}
