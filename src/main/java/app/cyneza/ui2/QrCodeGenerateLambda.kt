/*
 * Renders content into a square QR bitmap, size pixels per side, with no quiet-zone margin and the
 * lowest error-correction level. Any exception from encoding is reported through the fragment's
 * event channel and becomes a null result, so callers must treat null as a failed render.
 */
package app.cyneza.ui2

import android.graphics.Bitmap
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.qr.QrStringFunction
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.CoroutineScope

class QrCodeGenerateLambda(
    private val encoder: BarcodeEncoder,
    private val content: String,
    private val size: Int,
    private val fragment: MobileAccessFragment
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return try {

            // Generate the QR code.
            encoder.encodeBitmap(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                mapOf(
                    EncodeHintType.MARGIN to 0,
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L
                )
            )
        } catch (e: Exception) {
            fragment.eventChannel.sendError(
                e,
                QrStringFunction(3)
            )
            null
        }
    }
}
