/*
 * Maps each CombinedLoadStates from the source to its refresh LoadState. The list fragment feeds
 * it the adapter's loadStateFlow and then filters out repeats.
 */
package app.booking.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingDataItemFlow(

    private val source: Flow<CombinedLoadStates>,
) : Flow<LoadState> {

    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect { state ->
            collector.emit(state.refresh)
        }
    }
}
