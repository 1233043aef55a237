/*
 * Wraps a flow of paging data holding stored entities and re-emits each generation as
 * CalnoLorInfo2 items, dropping those that fail the IsCalnoLorInfoSet check. Nothing runs until a
 * collector subscribes.
 */
package app.obtavo.coroutines

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalnoLorPagingFlow(
    private val source: Flow<PagingData<CalnoLorInfoDbEntity>>,
    private val viewModel: ObtaVoViewModel
) : Flow<PagingData<CalnoLorInfo2>> {

    // Applies both page transforms to every upstream page before passing it on.
    override suspend fun collect(collector: FlowCollector<PagingData<CalnoLorInfo2>>) {
        // A new loader is built for each upstream PagingData, so all items of one generation share
        // it.
        source.collect { paging ->
            val loader = CalnoLorInfoLoader(viewModel)
            // Mapping runs before filtering, so the check sees converted items, not entities.
            collector.emit(paging.map { loader.load(it) }.filter { IsCalnoLorInfoSet(it)() })
        }
    }
}
