/*
 * Suspending block that loads a fragment's event instances as paged data and feeds each page to
 * the fragment's adapter. It builds the flow from the repository for the fragment's event id and
 * status, caches it in the view model's scope, registers it with the shared state holder, then
 * collects it.
 */
package app.callbacks2

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.jalletia.one.event.model.EventInstanceDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.event.callback.PagedFlowStreamLog

class EventStatusCollector(
    val fragment: EventInstanceListFragment2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventViewModel: EventViewModel = fragment.viewModel
        val eventId = fragment.event.eventId
        val status = fragment.status

        // A missing event id is sent as 0L.
        val flow = eventViewModel.repository.observeInstanceDetails(
                eventId ?: 0L,
                status
            ).cachedIn(eventViewModel.viewModelScope)
        eventViewModel.sharedStateHolder.add(PagedFlowStreamLog(flow))
        // collectLatest cancels a submitData still running when newer PagingData arrives, so only
        // the latest generation reaches the adapter.
        flow.collectLatest(EventInstancesCollector(fragment))
    }

    // Submits each page of event instances to the fragment's adapter.
    class EventInstancesCollector(
        val fragment: EventInstanceListFragment2
    ) : suspend (PagingData<EventInstanceDetails>) -> Unit {
        override suspend fun invoke(value: PagingData<EventInstanceDetails>) {
            fragment.eventInstancesAdapter.submitData(value)
        }
    }
}
