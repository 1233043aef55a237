package cyneza

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import retrofit2.Response

/**
 * Both calls suspend and return the backend's response envelope.
 */
interface CyneZaApi {
    suspend fun submitCyneZa(
        payload: CyneZaRequest
    ): Response<BackEndResponse<CyneZaResponse>>

    suspend fun fetchCyneZaStatus() : Response<BackEndResponse<List<CyneZaResponse>>>


}
