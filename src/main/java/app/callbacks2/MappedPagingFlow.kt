package app.callbacks2

import androidx.paging.r0_2
import androidx.paging.y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collection subscribes to source again and emits each value's a in order.
 */
class MappedPagingFlow(
    private val source: Flow<y_2>
) : Flow<r0_2> {
    override suspend fun collect(collector: FlowCollector<r0_2>) {
        source.collect { value ->
            collector.emit(value.a)
        }
    }
}
