/*
 * Declares the event and instance operations the event features rely on. Most calls name their
 * target with an EventApiService.EventPath plus ids. Every suspend call returns a BaseResponse
 * wrapper and leaves status handling to the caller. The two observe methods are not suspend and
 * return Paging flows.
 */
package app.event.paging

import androidx.paging.PagingData
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import kotlinx.coroutines.flow.Flow
import java.util.Date
import event.BaseResponse
import event.EventInvitationListModel
import event.GetEventListResponse
import event.GetServerDateResponse
import event.SubmitEventDetailsResponse

/**
 * Event and instance operations: suspend calls returning the raw API answer, and two paged
 * observers.
 */
interface EventRepository {
    /**
     * The page number is a Long, the same key type EventPagingSource uses.
     */
    suspend fun fetchEventPage(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        page: Long,
    ): BaseResponse<EventInvitationListModel>

    /**
     * Takes the same request type as updateEventDetails but yields EventDetailsResponse rather
     * than SubmitEventDetailsResponse.
     */
    suspend fun submitEventDetails(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        details: EventDetailsRequest,
    ): BaseResponse<EventDetailsResponse>

    suspend fun fetchServerDate(date: Date): BaseResponse<GetServerDateResponse>

    suspend fun updateEventDetails(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        details: EventDetailsRequest,
    ): BaseResponse<SubmitEventDetailsResponse>

    /**
     * data is nullable here, unlike in cancelInstance, so a cancel can be sent without a
     * CancellationRequest.
     */
    suspend fun cancelEvent(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
        data: CancellationRequest?,
    ): BaseResponse<EventDetailsResponse>

    suspend fun fetchEventList(): BaseResponse<GetEventListResponse>

    /**
     * Addresses the instance by path, event id and instance id, and passes svgCount as a Long.
     */
    suspend fun updateInstance(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
        svgCount: Long,
    ): BaseResponse<EventDetailsResponse>

    /**
     * Needs only the instance id, and the answer carries no payload.
     */
    suspend fun cancelInstance(
        instanceId: Long,
        data: CancellationRequest,
    ): BaseResponse<Unit>

    suspend fun fetchInstance(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
    ): BaseResponse<EventDetailsResponse>

    /**
     * Returns a cold Flow; no page is loaded until a collector subscribes.
     */
    fun observeInstanceDetails(instanceId: Long, activityStatus: ActivityStatus): Flow<PagingData<EventInstanceDetails>>

    /**
     * Takes the same path, id and EventType that EventPagingSource's constructor takes.
     */
    fun observeEventDetails(eventPath: EventApiService.EventPath, eventId: Long, eventType: EventType): Flow<PagingData<EventDetailsResponse>>

}
