/*
 * Forwards each event request to the event API service, adding the office centre id, and for some
 * calls the user id, read from the auth repository at the time of each call. Event path values are
 * sent as their path string. Two methods instead build Paging 3 flows whose paging sources are
 * created with this repository and the caller's arguments. Cancelling an event also emits three
 * deferred messages to a channel before the request is sent.
 */
package event

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.event.paging.EventRepository
import auth.AuthRepository
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.db.EventInvitationDetailsDatabase
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import rx.EventChannel
import rx.LazyFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class EventRepositoryImpl(
    @JvmField val apiService: EventApiService,
    @JvmField val authRepository: AuthRepository,
    eventInvitationDetailsDatabase: EventInvitationDetailsDatabase,
    upcomingEventInvitationPager: Pager<Int, EventInvitationDetailsResponseDbEntity>,
    ongoingEventInvitationPager: Pager<Int, EventInvitationDetailsResponseDbEntity>,
    historyEventInvitationPager: Pager<Int, EventInvitationDetailsResponseDbEntity>,
) : EventRepository {
    private val eventChannel: EventChannel = LazyFactory.create {}


    /**
     * The date is formatted as two-digit day, two-digit month and four-digit year with the US
     * locale, so day 5 of month 3 is sent as 05-03 followed by the year. A new formatter is made
     * on each call, so no SimpleDateFormat instance is shared, since that class is not
     * thread-safe.
     */
    override suspend fun fetchServerDate(createdAt: Date): BaseResponse<GetServerDateResponse> {
        return apiService.getMonthlyRecurrenceOptions(
            authRepository.getOfficeCentreId(),
            authRepository.getUserId(),
            SimpleDateFormat("dd-MM-yyyy", Locale.US).format(createdAt)
        )
    }


    /**
     * Pages hold 10 items with no placeholders. Because initialLoadSize is left at its default of
     * three page sizes, the first load asks for 30 items. The factory is an EventCancelSupplier
     * holding this repository, the path, the event id and the status.
     */
    override fun observeEventDetails(eventPath: EventApiService.EventPath, eventId: Long, status: EventType): Flow<PagingData<EventDetailsResponse>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = EventCancelSupplier(this, eventPath, eventId, status))
            .flow
    }

    override suspend fun updateEventDetails(eventPath: EventApiService.EventPath, eventId: Long, eventDetailsRequest: EventDetailsRequest): BaseResponse<SubmitEventDetailsResponse> {
        return apiService.createEvent(authRepository.getOfficeCentreId(), eventPath.path, eventId, eventDetailsRequest)
    }

    override suspend fun fetchEventList(): BaseResponse<GetEventListResponse> {
        return apiService.getUnitDropDown(authRepository.getOfficeCentreId(),authRepository.getUserId())
    }

    override suspend fun fetchInstance(eventPath: EventApiService.EventPath, eventId: Long, instanceId: Long): BaseResponse<EventDetailsResponse> {
        return apiService.getEvent(authRepository.getOfficeCentreId(), eventPath.path, eventId, instanceId)
    }

    override fun observeInstanceDetails(
        eventId: Long,
        status: ActivityStatus
    ): Flow<PagingData<EventInstanceDetails>> {
        // Unlike observeEventDetails, the first load here is set to 10 items, the same as each
        // later page, instead of the default 30.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10), pagingSourceFactory = EventListSupplier(this, eventId, status))
            .flow
    }

    override suspend fun fetchEventPage(eventPath: EventApiService.EventPath, eventId: Long, instanceId:Long): BaseResponse<EventInvitationListModel> {
        return apiService.getInvitations(authRepository.getOfficeCentreId(), eventPath.path, eventId, instanceId)
    }

    override suspend fun submitEventDetails(
        eventPath:EventApiService.EventPath,
        eventId: Long,
        event: EventDetailsRequest
    ): BaseResponse<EventDetailsResponse> {
        // When the request carries no eventId, 0 is sent in its place as the fourth argument, next
        // to the separate eventId parameter.
        return apiService.updateEvent(authRepository.getOfficeCentreId(), eventPath.path, eventId, event.eventId?:0, event)
    }

    override suspend fun updateInstance(eventPath:EventApiService.EventPath,eventId: Long, instanceId: Long, invitedUserId: Long) : BaseResponse<EventDetailsResponse> {
        // The call made is removeInvitation, with the invited user id after the path, event id and
        // instance id.
        return apiService.removeInvitation(authRepository.getOfficeCentreId(), eventPath.path, eventId, instanceId, invitedUserId)
    }

    override suspend fun cancelInstance(instanceId:Long, reason: CancellationRequest) : BaseResponse<Unit> {
        // Unlike cancelEvent, this sends the user id and only the instance id and reason, with no
        // event path or event id.
        return apiService.cancelEventInstances(authRepository.getOfficeCentreId(),authRepository.getUserId(),instanceId,reason)
    }

    override suspend fun cancelEvent(eventPath:EventApiService.EventPath, eventId: Long, instanceId: Long, cancelRequest: CancellationRequest?): BaseResponse<EventDetailsResponse> {
        // The messages are passed as lambdas, so their text is built only when the channel invokes
        // them. A null cancelRequest appears as null in the third message and is still passed to
        // the API unchanged.
        eventChannel.emit { "eventPath = $eventPath, eventId = $eventId" }
        eventChannel.emit { "instanceId = $instanceId" }
        eventChannel.emit { "cancelRequest = $cancelRequest" }
        return apiService.cancelEvent(authRepository.getOfficeCentreId(), eventPath.path, eventId, instanceId, cancelRequest)
    }

}
