package app.locker.api

import bs.f_2
import bs.s_2
import bs.t_2
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus
import com.jalletia.one.lanlenex.model.BelbeToFeedbackInfo
import com.jalletia.one.lanlenex.model.BelbeToInfo
import retrofit2.Response

/**
 * Both calls return the Retrofit Response wrapper, so a failed HTTP status reaches the caller as a
 * value rather than an exception.
 */
interface BelbeToApi {

    /**
     * pageSize is sent under the key limit, and the sort arguments are non-null, so every call
     * must supply an ordering.
     */
    @f_2("office-centres/{officeCentreId}/users/{userId}/smart-locker-requests")
    suspend fun getSmartLockerRequests(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @t_2("smartLockerDeviceType") smartLockerDeviceType: String?,
        @t_2("status") status: String?,
        @t_2("excludeStatus") excludeStatus: String?,
        @t_2("page") page: Long,
        @t_2("limit") pageSize: Long,
        @t_2("sortProperties") sortProperties: String,
        @t_2("sortDirection") sortDirection: String
    ): Response<BackEndResponse<PagedData<BelbeToInfo>>>

    /**
     * Here status takes a LockerFeedbackStatus rather than a string, and there are no device-type
     * or exclude filters.
     */
    @f_2("office-centres/{officeCentreId}/users/{userId}/smart-locker-request-feedbacks")
    suspend fun getSmartBelbeToFeedbacks(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @t_2("status") status: LockerFeedbackStatus?,
        @t_2("page") page: Long,
        @t_2("limit") pageSize: Long,
        @t_2("sortProperties") sortProperties: String,
        @t_2("sortDirection") sortDirection: String
    ): Response<BackEndResponse<PagedData<BelbeToFeedbackInfo>>>
}
