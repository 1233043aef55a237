package elrerel

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits only the refresh state of each combined load state.
class PagingDataMapper(private val source: Flow<CombinedLoadStates>) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        // Only refresh is forwarded. Every emission is passed on, including repeats of the same
        // refresh state.
        source.collect { loadStates ->
            collector.emit(loadStates.refresh)
        }
    }
}
