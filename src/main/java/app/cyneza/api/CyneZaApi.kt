/*
 * Retrofit calls for a user's CyneZa history and for updating their CyneZa within an office
 * centre. Both suspend and return the raw Retrofit Response around a BackEndResponse, so callers
 * must check the status and body themselves.
 */
package app.cyneza.api

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CyneZaApi {

    /**
     * sortDirection and sortProperties are sent as given as query parameters; nothing here checks
     * their values.
     */
    @GET("mobile/office-centres/{officeCentreId}/users/{userId}/fr-pass-history")
    suspend fun getCyneZaHistory(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("sortDirection") sortDirection: String,
        @Query("sortProperties") sortProperties: String,
    ): Response<BackEndResponse<List<CyneZaResponse>>>

    /**
     * The request object becomes the request body through the Retrofit instance's converter; one
     * CyneZaResponse comes back.
     */
    @PUT("mobile/office-centres/{officeCentreId}/users/{userId}/fr-pass")
    suspend fun updateCyneZa(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body cyneZa: CyneZaRequest,
    ): Response<BackEndResponse<CyneZaResponse>>
}
