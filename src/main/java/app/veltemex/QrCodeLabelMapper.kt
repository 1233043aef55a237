/*
 * Maps a QR code to a short label made of its first eight characters, "..", and its last
 * character, or "?" when there is none.
 */
package app.veltemex

import app.ble.ui.StringUtils
import com.jalletia.one.qr.model.QrCode

object QrCodeLabelMapper : Function1<QrCode, String> {
    override fun invoke(qr: QrCode): String {
        qr.qrCode?.also {
            val value = StringUtils.concat(it.take(8), "..", it.last().toString())
            if (value != null) {
                return value
            }
        }
        return "?"
    }
}
