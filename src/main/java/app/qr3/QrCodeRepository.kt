package app.qr3

import app.util.Releasable
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.qr.model.QrCode
import retrofit2.Response

/**
 * Fetch and refresh both return the backend's response, whose data may hold no QR code.
 */
interface QrCodeRepository : Releasable {
    suspend fun fetchQrCode(): Response<BackEndResponse<QrCode?>>
    suspend fun refreshQrCode(): Response<BackEndResponse<List<QrCode>?>>
    fun getCurrentQrCode(): QrCode?
    fun getLatestQrCode(): QrCode?
}
