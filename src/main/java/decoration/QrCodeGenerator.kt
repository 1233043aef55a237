package decoration

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.ByteArrayOutputStream

/** Renders text as a square QR code and gives it as PNG bytes. */
object QrCodeGenerator {
    fun generate(sizePx: Int, data: String): ByteArray? {
        // Nothing to encode yet (e.g. the profile is still loading): no image.
        if (data.isEmpty()) return null
        val bitmap = BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, sizePx, sizePx)
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
    }
}
