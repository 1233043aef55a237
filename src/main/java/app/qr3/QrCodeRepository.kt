package app.qr3

import app.util.Releasable
import com.jalletia.common.model.Resource
import com.jalletia.one.qr.model.QrCode

/**
 * Fetch and refresh both return a Resource that may hold no QR code.
 */
interface QrCodeRepository : Releasable {
    suspend fun fetchQrCode(): Resource<QrCode?>
    suspend fun refreshQrCode(): Resource<QrCode?>
    fun getCurrentQrCode(): QrCode?
    fun getLatestQrCode(): QrCode?
}
