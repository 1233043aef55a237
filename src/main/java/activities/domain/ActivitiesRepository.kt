/*
 * Declares the Activities tab's data calls. The suspend members return the raw Retrofit Response
 * with its BackEndResponse envelope, so callers check success and unwrap the data themselves,
 * while the redemptions come as a paged Flow. The default members below only forward to the
 * abstract ones under other names, so an implementation needs to implement just the first seven.
 */
package activities.domain

import androidx.paging.PagingData
import com.jalletia.one.activities.model.ActivityParticipationRemarks
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The Activities tab's data: the sessions the user takes part in, check-in, remarks and the
 * promotion redemptions (perks).
 */
interface ActivitiesRepository {
    suspend fun addParticipationRemark(activityId: Long, remarks: ActivityParticipationRemarks): Response<BackEndResponse<Unit>>
    suspend fun checkInActivity(code: String): Response<BackEndResponse<Unit>>
    suspend fun validateRetailStore(request: PromotionRedemptionRequest): Response<BackEndResponse<RetailStoreValidationResult>>
    suspend fun redeemPromotion(request: PromotionRedemptionRequest): Response<BackEndResponse<PromotionRedemptionInfo>>
    suspend fun getActivityEventParticipant(activityId: Long): Response<BackEndResponse<EventTimeslotParticipationInfo>>
    suspend fun getSessions(currentOnly: Boolean, groupByDate: Boolean): Response<BackEndResponse<List<EventSessionData>>>
    /**
     * reversed is passed through as given; getActivities fills it with its showAll argument.
     */
    fun getPromotionRedemptions(reversed: Boolean, sortOrder: SortOrder): Flow<PagingData<PromotionRedemptionInfo>>

    // The names the loaders call these by.
    suspend fun getEventSessions(forceToRefresh: Boolean, showHidden: Boolean) = getSessions(forceToRefresh, showHidden)
    /**
     * Forwards to the participant call, so the result is the user's EventTimeslotParticipationInfo
     * for that event id.
     */
    suspend fun loadTimeslots(eventId: Long) = getActivityEventParticipant(eventId)
    /**
     * The activity id string is sent as the check-in code.
     */
    suspend fun fetchActivity(activityId: String) = checkInActivity(activityId)
    suspend fun submitPromotionRedemption(request: PromotionRedemptionRequest) = redeemPromotion(request)
    /**
     * This and submitParticipationRemarks reach the same remarks call, with eventId used as the
     * activity id.
     */
    suspend fun submitParticipation(eventId: Long, remarks: ActivityParticipationRemarks) = addParticipationRemark(eventId, remarks)
    suspend fun submitParticipationRemarks(eventId: Long, remarks: ActivityParticipationRemarks) = addParticipationRemark(eventId, remarks)
    fun getActivities(showAll: Boolean, sortOrder: SortOrder) = getPromotionRedemptions(showAll, sortOrder)
}
