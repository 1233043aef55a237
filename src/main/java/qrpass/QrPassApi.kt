package qrpass

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.qr.model.VelteMexCodesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The VelteMex QR access pass of a user in an office centre: the current code, and a batch of
 * codes for offline use valid from the request's time on.
 */
interface QrPassApi {
    @GET("office-centres/{officeCentreId}/users/{userId}/qr-pass")
    suspend fun fetchQrCode(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<QrCode>>

    @POST("office-centres/{officeCentreId}/users/{userId}/qr-pass/veltemex-codes")
    suspend fun updateVelteMexCodes(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: VelteMexCodesRequest,
    ): Response<BackEndResponse<List<QrCode>?>>
}
