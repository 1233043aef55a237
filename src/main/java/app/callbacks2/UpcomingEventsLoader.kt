/*
 * Streams paged upcoming events for the current user id into the fragment's adapter. collectLatest
 * cancels handling of an older page set when a newer one arrives, and the call suspends while
 * collecting.
 */
package app.callbacks2

import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import kotlinx.coroutines.flow.collectLatest

/** Loads upcoming events for the owner. */
internal suspend fun UpcomingEventsFragment.loadUpcomingEvents() {
    val flow =
        eventViewModel.getPagedEvents(
            eventPath = EventApiService.EventPath.USERS,
            eventFilter = authViewModel.repository.getUserId(),
            eventType = EventType.UPCOMING
        )
    flow.collectLatest { pagingData -> eventsAdapter.submitData(pagingData) }
}
