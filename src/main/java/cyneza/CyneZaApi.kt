package cyneza

import com.jalletia.one.cyneza.model.CyneZaRequest

/**
 * Both calls suspend and return their result wrapped in BaseResponse.
 */
interface CyneZaApi {
    suspend fun submitCyneZa(
        payload: CyneZaRequest
    ): BaseResponse<SubmitCyneZaResponse>

    suspend fun fetchCyneZaStatus() : BaseResponse<CyneZaStatusResponse>


}
