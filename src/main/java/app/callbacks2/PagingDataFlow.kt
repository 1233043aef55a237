package app.callbacks2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow of CombinedLoadStates and emits each item's a field as an LoadState, one for one and in
 * upstream order.
 */
class PagingDataFlow(
    val upstream: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        upstream.collect(PagingCollector(collector))
    }

    /**
     * Forwards every CombinedLoadStates to the downstream collector without buffering, so suspension in the
     * downstream emit suspends the upstream.
     */
    class PagingCollector(
        val collector: FlowCollector<LoadState>
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            collector.emit(value.refresh)
        }
    }
}
