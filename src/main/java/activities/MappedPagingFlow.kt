/*
 * Turns a stream of combined paging load states into a stream of only their refresh state, so
 * collectors react to full reloads and not to appends.
 */
package activities

import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPagingFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<LoadState>
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            // Every upstream value is forwarded, so repeated equal refresh states each reach
            // downstream.
            downstream.emit(value.refresh)
        }
    }
}
