/*
 * Declares the GET call for mobile auth initialization, sending the optional office centre id as a
 * query parameter.
 */
package app.auth2

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.config.model.InitializationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InitializationService {
    @GET("mobile/auth/initialize")
    suspend fun initialize(
        @Query("officeCentreId") officeCentreId: Long?
    ): Response<BackEndResponse<InitializationResponse>>
}
