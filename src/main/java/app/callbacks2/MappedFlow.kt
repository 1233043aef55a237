package app.callbacks2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val source: Flow<*>
) : Flow<LoadState> {
    /**
     * Every upstream item must be a CombinedLoadStates, otherwise emit throws a ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect(MappedFlowCollector(collector))
    }

    // Forwards the paging value carried by each upstream item.
    class MappedFlowCollector(
        val collector: FlowCollector<LoadState>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            collector.emit((value as CombinedLoadStates).refresh)
        }
    }
}
