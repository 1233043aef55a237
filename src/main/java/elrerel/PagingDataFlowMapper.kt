/*
 * Turns a stream of combined paging load states into a stream of only their refresh state, one
 * value for each upstream value.
 */
package elrerel

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingDataFlowMapper(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect { pagingData ->
            collector.emit(pagingData.refresh)
        }
    }

}
