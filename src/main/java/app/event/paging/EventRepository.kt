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

/**
 * Event and instance operations. All but the two observers are suspend calls returning Unit.
 */
interface EventRepository {
    suspend fun fetchEventPage(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        page: Long,
    )

    suspend fun submitEventDetails(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        details: EventDetailsRequest,
    )

    suspend fun fetchServerDate(date: Date)

    suspend fun updateEventDetails(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        details: EventDetailsRequest,
    )

    /**
     * Cancellation data may be null here, unlike cancelInstance.
     */
    suspend fun cancelEvent(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
        data: CancellationRequest?,
    )

    suspend fun fetchEventList()

    suspend fun updateInstance(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
        svgCount: Long,
    )

    /**
     * Needs no event path or event id, and requires non-null cancellation data.
     */
    suspend fun cancelInstance(
        instanceId: Long,
        data: CancellationRequest,
    )

    suspend fun fetchInstance(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        instanceId: Long,
    )

    /**
     * Instance details are keyed by instance id and activity status; event details by path, id and
     * type.
     */
    fun observeInstanceDetails(instanceId: Long, activityStatus: ActivityStatus): Flow<PagingData<EventInstanceDetails>>

    fun observeEventDetails(eventPath: EventApiService.EventPath, eventId: Long, eventType: EventType): Flow<PagingData<EventDetailsResponse>>

}
