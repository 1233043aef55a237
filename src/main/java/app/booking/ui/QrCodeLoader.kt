/*
 * Renders a booking's QR code on the details screen. load first shows the QR group and hides the
 * not-available group. It then encodes the code string into a square bitmap on the IO dispatcher
 * and logs the result. Only when a bitmap exists does it set the image and a validity caption. It
 * must run in a coroutine while the fragment's binding is non-null.
 */
package app.booking.ui

import android.graphics.Bitmap
import android.view.View
import app.concierge.FileAndBitmapLog
import res.StringResIds
import app.tenant.log.TenantVerifyLogLambda
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jalletia.one.facility.model.QrCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.withContext

class QrCodeLoader(
    private val fragment: BookingDetailsFragment,
    private val code: QrCode
) {
    suspend fun load() {
        val binding = fragment.binding
        binding!!.groupQrAvailable.visibility = View.VISIBLE
        binding.groupQrNotAvailable.visibility = View.GONE
        val encoder = BarcodeEncoder()
        // Stays null when the code string is absent, so the QR group is shown without a new image.
        var bitmap: Bitmap? = null
        val res = code.qrCode
        if (res != null) {
            // Encoding runs off the main thread; any exception is logged and yields null instead
            // of propagating.
            bitmap = withContext(fragment.dispatchers.io) {
                val qrSize = fragment.qrSize
                try {
                    // Margin 0 drops the quiet zone, and level L keeps the symbol to the fewest
                    // modules, so each module is drawn as large as qrSize allows.
                    encoder.encodeBitmap(
                        res,
                        BarcodeFormat.QR_CODE,
                        qrSize,
                        qrSize,
                        mapOf(
                            EncodeHintType.MARGIN to 0,
                            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L
                        )
                    )
                } catch (e: Exception) {
                    fragment.eventBus.logError(e, TenantVerifyLogLambda(2))
                    null
                }
            }
        }
        fragment.eventBus.log(FileAndBitmapLog(bitmap, 3))
        if (bitmap != null) {
            // The binding is read again after the dispatcher switch; the !! throws if the view was
            // destroyed in the meantime.
            val detailsBinding = fragment.binding!!
            detailsBinding.imageViewQrCode.setImageBitmap(bitmap)
            // A missing validTo becomes 0, which formats as the epoch start in the device time
            // zone, as 12-hour time with US month names.
            val validTo = code.validTo ?: 0L
            detailsBinding.textViewQrValidity.text = fragment.getString(
                StringResIds.text_valid_until_date,
                SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(Date(validTo))
            )
        }
        return
    }
}
