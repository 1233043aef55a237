package app.callbacks2

import androidx.paging.r0_2
import androidx.paging.y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow of y_2 and emits each item's a field as an r0_2, one for one and in
 * upstream order.
 */
class PagingDataFlow<T : Any>(
    val upstream: Flow<y_2<T>>
) : Flow<r0_2<T>> {
    override suspend fun collect(collector: FlowCollector<r0_2<T>>) {
        upstream.collect(PagingCollector(collector))
    }

    /**
     * Forwards every y_2 to the downstream collector without buffering, so suspension in the
     * downstream emit suspends the upstream.
     */
    class PagingCollector<T : Any>(
        val collector: FlowCollector<r0_2<T>>
    ) : FlowCollector<y_2<T>> {
        override suspend fun emit(value: y_2<T>) {
            collector.emit(value.a)
        }
    }
}
