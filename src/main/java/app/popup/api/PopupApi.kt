/*
 * Declares a Retrofit suspend GET for a user's pop-ups under a landlord path, with an optional
 * office centre query; a null officeCentreId leaves the query parameter out.
 */
package app.popup.api

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.popup.model.PopupInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PopupApi {
    /**
     * Wrapping the result in Response returns HTTP error codes as a value instead of throwing.
     */
    @GET("mobile/office-centres/{landlordId}/users/{userId}/pop-ups")
    suspend fun fetchPopups(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Query("officeCentreId") officeCentreId: Long?
    ): Response<BackEndResponse<List<PopupInfo>>>
}
