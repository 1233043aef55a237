package app.callbacks2

import androidx.paging.PagingData
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import kotlinx.coroutines.flow.collectLatest

class CollectPastEventsJob(
    private val owner: PastEventsFragment
) {
    suspend fun run() {

        with(owner) {
                // collectLatest cancels an unfinished submit when new PagingData arrives, so only
                // the newest generation is shown.
                eventViewModel.value.fetchEventAMVsByType(EventApiService.EventPath.USERS,
                    authViewModel.value.userPreferences.getUserId(), EventType.PAST)
                    .collectLatest(PagingDataCollector(owner)::collect)
            }
    }

    class PagingDataCollector(
        private val owner: PastEventsFragment
    ) {
        suspend fun collect(pagingData: PagingData<EventDetailsResponse>) {
            with(owner) {
                // submitData suspends while this generation is active, and it ends when
                // collectLatest cancels it.
                pastEventsAdapter.submitData(pagingData)
            }
        }
    }
}
