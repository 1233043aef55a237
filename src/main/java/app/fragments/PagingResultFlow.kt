/*
 * Narrows combined paging load states to their refresh state, forwarding one value for every
 * upstream emission, even when refresh is unchanged.
 */
package app.fragments

import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates

class PagingResultFlow(val upstream: Flow<CombinedLoadStates>, ) : Flow<LoadState>{
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        upstream.collect { cr -> collector.emit(cr.refresh) }
    }
}
