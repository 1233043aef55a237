/*
 * Serves event data from EventRepository to screens: one-shot reads run on the IO dispatcher and
 * post into a fresh MutableLiveData returned at once, while paged streams are cached in
 * viewModelScope and each is subscribed to sharedStateHolder. A returned LiveData stays empty
 * until its repository call finishes. eventStatus is a separate holder that callers write through
 * updateEventStatus.
 */
package com.jalletia.one.event.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.jalletia.common.model.Resource
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.activity.PagedEventStreamSupplier
import kotlinx.coroutines.launch
import com.jalletia.one.event.constants.ActivityStatus
import event.EventInvitationListModel
import app.event.paging.EventRepository
import app.qrcode.RefreshStatusSupplier
import app.util.toResource
import rx.EventChannel
import rx.LazyFactory
import app.util.DispatcherProvider

class EventViewModel(
    val dispatchers: DispatcherProvider,
    val repository: EventRepository
) : ViewModel() {
    /**
     * Built once per view model; every paged stream made by observeEventDetailsStream is
     * subscribed to this same holder.
     */
    val sharedStateHolder: EventChannel = LazyFactory.createSharedState(RefreshStatusSupplier(2))

    private val eventDetails = MutableLiveData<Any>()

    fun fetchEventDetails(
        eventPath: EventApiService.EventPath,
        eventId: Long,
        unitId: Long
    ): MutableLiveData<Resource<EventDetailsResponse>> {
        // A new LiveData for each call, so two calls never share a result and each caller must
        // observe the one it gets back.
        val result = MutableLiveData<Resource<EventDetailsResponse>>()

        viewModelScope.launch(dispatchers.io) {
            // postValue rather than setValue, because this runs off the main thread; observers
            // receive the value on the main thread.
            result.postValue(repository.fetchInstance(eventPath, eventId, unitId).toResource())
        }

        return result
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors after a configuration change
     * reuse them until the view model is cleared.
     */
    fun observeEventDetailsStream(
        eventPath: EventApiService.EventPath,
        facilityId: Long,
        type: EventType,
    ) = repository.observeEventDetails(eventPath, facilityId, type).cachedIn(viewModelScope).also { flow ->
        // Register the cached paging flow with the shared state holder
        val stateSupplier = PagedEventStreamSupplier(flow, 1)
        // Each call subscribes another supplier, and getPagedEvents and fetchEventAMVsByType both
        // delegate here, so each of their calls adds one.
        sharedStateHolder.subscribe(stateSupplier)
    }

    /** The paged events of one event path, under the names the list screens use. */
    fun getPagedEvents(eventPath: EventApiService.EventPath, eventFilter: Long, eventType: EventType) =
        observeEventDetailsStream(eventPath, eventFilter, eventType)

    fun fetchEventAMVsByType(eventPath: EventApiService.EventPath, id: Long, type: EventType) =
        observeEventDetailsStream(eventPath, id, type)

    /** The event's status, as the instance list last read it. */
    val eventStatus = MutableLiveData<ActivityStatus>()

    /**
     * Posting lets any thread call this; several posts made before the main thread runs collapse
     * into the last one.
     */
    fun updateEventStatus(status: ActivityStatus) = eventStatus.postValue(status)

    /** Removes the invitation [invitationId] from the event [eventId] of [path]/[pathId]. */
    suspend fun removeInvitation(path: EventApiService.EventPath, pathId: Long, eventId: Long, invitationId: Long) =
        repository.updateInstance(path, pathId, eventId, invitationId).toResource()

    /** The invitations (guests) of the event [eventId] of [path]/[pathId]. */
    fun getEventUsers(path: EventApiService.EventPath, pathId: Long, eventId: Long) =
        MutableLiveData<Resource<EventInvitationListModel>>().also { result ->
            viewModelScope.launch(dispatchers.io) { result.postValue(repository.fetchEventPage(path, pathId, eventId).toResource()) }
        }
}
