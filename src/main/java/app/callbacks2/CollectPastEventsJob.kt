/*
 * Streams the user's past events into pastEventsAdapter by collecting the paging flow from
 * fetchEventAMVsByType. run serves as a coroutine block, so the collection lives as long as the
 * scope that launches it.
 */
package app.callbacks2

import androidx.paging.PagingData
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectPastEventsJob(
    private val owner: PastEventsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        with(owner) {
                eventViewModel.fetchEventAMVsByType(EventApiService.EventPath.USERS,
                    authViewModel.repository.getUserId(), EventType.PAST)
                    .collectLatest(PagingDataCollector(owner)::collect)
            }
    }

    class PagingDataCollector(
        private val owner: PastEventsFragment
    ) {
        suspend fun collect(pagingData: PagingData<EventDetailsResponse>) {
            with(owner) {
                pastEventsAdapter.submitData(pagingData)
            }
        }
    }
}
