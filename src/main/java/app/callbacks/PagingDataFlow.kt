/*
 * Turns a flow of combined paging load states into a flow of their refresh states by wrapping each
 * downstream collector.
 */
package app.callbacks

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each combined load state to its refresh state. */
class PagingDataFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect(PagingDataCollector(collector))
    }

    private class PagingDataCollector(
        private val collector: FlowCollector<LoadState>
    ) : FlowCollector<CombinedLoadStates> {
        /**
         * The append and prepend states are not passed on.
         */
        override suspend fun emit(value: CombinedLoadStates) {
            collector.emit(value.refresh)
        }
    }
}
