package activities

import androidx.paging.LoadState
import androidx.paging.y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the a property of each source value, one for one and in order. Each collect collects the
 * source again.
 */
internal class MappedPagingFlow(
    private val source: Flow<y_2>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<LoadState>
    ) : FlowCollector<y_2> {
        override suspend fun emit(value: y_2) {
            downstream.emit(value.a)
        }
    }
}
