package app.callbacks2

import androidx.paging.r0_2
import androidx.paging.y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val source: Flow<*>
) : Flow<r0_2> {
    /**
     * Every upstream item must be a y_2, otherwise emit throws a ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<r0_2>) {
        source.collect(MappedFlowCollector(collector))
    }

    // Forwards the paging value carried by each upstream item.
    class MappedFlowCollector(
        val collector: FlowCollector<r0_2>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            collector.emit((value as y_2).a)
        }
    }
}
