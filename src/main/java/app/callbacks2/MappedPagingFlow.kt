/*
 * Adapts a flow of combined paging load states into a flow of just their refresh state, emitting
 * one value per upstream value, in the same order.
 */
package app.callbacks2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect { value ->
            collector.emit(value.refresh)
        }
    }
}
