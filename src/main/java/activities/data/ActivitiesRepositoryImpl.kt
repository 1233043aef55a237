/*
 * Sends activity, check-in, store validation, redemption and participant requests to the remote
 * service, tagging each with the signed-in user's id from the auth repository. Most methods return
 * the service response unchanged. getSessions fetches the user's participations and turns them
 * into a flat list of rows, optionally with a date header before each group, and folds failures
 * into a response of the same type. Redemption history comes back as a paged flow.
 */
package activities.data

import activities.domain.ActivitiesRepository
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import auth.AuthRepository
import auth.coroutines.PublicAppInfoLogSupplier
import com.jalletia.one.activities.model.ActivityCheckInRequest
import com.jalletia.one.activities.model.ActivityParticipationRemarks
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import rewards.api.ActivityPromotionService
import rx.LazyFactory

class ActivitiesRepositoryImpl(
    @JvmField val activitiesApiService: ActivityPromotionService,
    @JvmField val authRepository: AuthRepository
) : ActivitiesRepository {

    init {
        // Created on construction; the result is not kept
        LazyFactory.create(PublicAppInfoLogSupplier(2))
    }

    /**
     * The user id is read on every call, so each request uses whoever is signed in at that moment.
     */
    override suspend fun addParticipationRemark(activityId: Long, remarks: ActivityParticipationRemarks) =
        activitiesApiService.addParticipationRemark(
            authRepository.getUserId(),
            activityId,
            remarks
        )

    override suspend fun checkInActivity(code: String) = activitiesApiService.checkInActivity(
        authRepository.getUserId(),
        ActivityCheckInRequest(code)
    )

    override suspend fun validateRetailStore(request: PromotionRedemptionRequest) =
        activitiesApiService.validateRetailStore(authRepository.getUserId(), request)

    override suspend fun redeemPromotion(request: PromotionRedemptionRequest) =
        activitiesApiService.redeemPromotion(authRepository.getUserId(), request)

    override suspend fun getActivityEventParticipant(activityId: Long) =
        activitiesApiService.getActivityEventParticipant(authRepository.getUserId(), activityId)

    override suspend fun getSessions(
        currentOnly: Boolean,
        groupByDate: Boolean
    ): Response<BackEndResponse<List<EventSessionData>>> {
        // The server sorts the list ascending by session name, and grouping below keeps that order
        // inside each date.
        val response = activitiesApiService.getActivityEventParticipants(
            authRepository.getUserId(),
            currentOnly,
            "activityEventTimeSlot.sessionName",
            SortOrder.ASCENDING.value
        )

        // The HTTP error code is kept. When there is no error body, the status message becomes the
        // body so callers still get some text.
        if (!response.isSuccessful) return Response.error(
            response.code(),
            response.errorBody() ?: response.message().toResponseBody()
        )

        val body = response.body()
        // A missing body or a false success flag falls through to the last return: HTTP success,
        // but BackEndResponse false with the server message, or null if there is no body.
        if (body != null && body.success) {
            // Null data gives a successful response whose list is null.
            val list = body.data?.let {
                if (groupByDate) {
                    // groupBy keeps dates in first-seen order, so dates A, B, A give Date(A),
                    // Session, Session, Date(B), Session. A null sessionDate throws at key!!.
                    it.groupBy { it.activityEventTimeSlot?.sessionDate }
                        .flatMap { (key, value) ->
                            ArrayList<EventSessionData>().apply {
                                add(EventSessionData.Date(key!!))
                                addAll(value.map { EventSessionData.Session(it) })
                            }
                        }
                } else {
                    it.map { EventSessionData.Session(it) }
                }
            }

            return Response.success(response.code(), BackEndResponse(true, list))
        }

        return Response.success(response.code(), BackEndResponse(false, null, body?.message))
    }



    override fun getPromotionRedemptions(
        reversed: Boolean,
        sortOrder: SortOrder
    ): Flow<PagingData<PromotionRedemptionInfo>> {
        // Pages hold 10 items and at most 50 stay loaded. The factory runs again on each
        // invalidation, reading the user id at that time.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true,
                maxSize = 50
            ),
            pagingSourceFactory = {
                PromotionRedemptionPagingSource(
                    activitiesApiService,
                    authRepository.getUserId(),
                    sortOrder,
                    reversed
                )
            }
        ).flow
    }

}
