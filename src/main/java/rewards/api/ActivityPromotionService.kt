package rewards.api

import com.jalletia.one.activities.model.ActivityCheckInRequest
import com.jalletia.one.activities.model.ActivityParticipationRemarks
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service for activity event participation and promotion redemption operations.
 */
interface ActivityPromotionService {

    /**
     * Checks the user in to an activity event timeslot.
     */
    @PUT("users/{userId}/activity-event-participants/check-in")
    suspend fun checkInActivity(
        @Path("userId") userId: Long,
        @Body request: ActivityCheckInRequest
    ): Response<BackEndResponse<Unit>>

    /**
     * Gets the user's activity event timeslot participation records.
     */
    @GET("users/{userId}/activity-event-participants")
    suspend fun getActivityEventParticipants(
        @Path("userId") userId: Long,
        @Query("isActive") isActive: Boolean,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String
    ): Response<BackEndResponse<List<EventTimeslotParticipationInfo>>>

    /**
     * Gets a single activity event timeslot participation record.
     */
    @GET("users/{userId}/activity-event-participants/{participantId}")
    suspend fun getActivityEventParticipant(
        @Path("userId") userId: Long,
        @Path("participantId") participantId: Long
    ): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    /**
     * Adds a remark to an activity event participation record.
     */
    @PUT("users/{userId}/activity-event-participants/{participantId}/add-remark")
    suspend fun addParticipationRemark(
        @Path("userId") userId: Long,
        @Path("participantId") participantId: Long,
        @Body request: ActivityParticipationRemarks
    ): Response<BackEndResponse<Unit>>

    /**
     * Gets a page of the user's promotion redemption records.
     */
    @GET("users/{userId}/promotion-redemptions")
    suspend fun getPromotionRedemptions(
        @Path("userId") userId: Long,
        @Query("isActive") isActive: Boolean,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String
    ): Response<BackEndResponse<PagedData<PromotionRedemptionInfo>>>

    /**
     * Redeems a promotion.
     */
    @PUT("users/{userId}/promotion-redemptions/redeem")
    suspend fun redeemPromotion(
        @Path("userId") userId: Long,
        @Body request: PromotionRedemptionRequest
    ): Response<BackEndResponse<PromotionRedemptionInfo>>

    /**
     * Validates the retail store for a promotion redemption.
     */
    @POST("users/{userId}/promotion-redemptions/validate-retail-store")
    suspend fun validateRetailStore(
        @Path("userId") userId: Long,
        @Body request: PromotionRedemptionRequest
    ): Response<BackEndResponse<RetailStoreValidationResult>>
}
