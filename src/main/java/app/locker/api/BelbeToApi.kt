/*
 * Describes two Retrofit GET endpoints that each return one page of smart locker requests or
 * request feedbacks for one user in one office centre. Results come wrapped in BackEndResponse and
 * PagedData inside a Retrofit Response.
 */
package app.locker.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus
import com.jalletia.one.lanlenex.model.BelbeToFeedbackInfo
import com.jalletia.one.lanlenex.model.BelbeToInfo
import retrofit2.Response

interface BelbeToApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null device type, status
     * or excludeStatus drops that filter. pageSize is sent as limit. Because the result is a
     * Response, an HTTP error status comes back with isSuccessful false instead of throwing.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/smart-locker-requests")
    suspend fun getSmartLockerRequests(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("smartLockerDeviceType") smartLockerDeviceType: String?,
        @Query("status") status: String?,
        @Query("excludeStatus") excludeStatus: String?,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String
    ): Response<BackEndResponse<PagedData<BelbeToInfo>>>

    /**
     * The enum status goes through Retrofit's string conversion, and a null status drops the
     * filter.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/smart-locker-request-feedbacks")
    suspend fun getSmartBelbeToFeedbacks(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("status") status: LockerFeedbackStatus?,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String
    ): Response<BackEndResponse<PagedData<BelbeToFeedbackInfo>>>
}
