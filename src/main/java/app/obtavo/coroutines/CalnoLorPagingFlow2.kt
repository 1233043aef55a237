/*
 * Converts a flow of paged CalnoLorInfoDbEntity rows into paged CalnoLorInfo2 models. Collecting
 * subscribes to upstream with a wrapping collector, which maps each row through
 * CalnoLorInfoMapping, drops items rejected by IsNotDefaultInfoPredicate, and forwards one
 * PagingData per upstream emission.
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

class CalnoLorPagingFlow2(
    private val upstream: Flow<PagingData<CalnoLorInfoDbEntity>>,
    private val viewModel: ObtaVoViewModel,
) : Flow<PagingData<CalnoLorInfo2>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CalnoLorInfo2>>) =
        upstream.collect(CalnoLorPagingCollector(collector, viewModel))

    class CalnoLorPagingCollector(
        private val collector: FlowCollector<PagingData<CalnoLorInfo2>>,
        private val viewModel: ObtaVoViewModel
    ) : FlowCollector<PagingData<CalnoLorInfoDbEntity>> {

        // Mapping runs before filtering, so the predicate tests converted CalnoLorInfo2 items; a
        // new mapping and predicate object is built for each item.
        override suspend fun emit(value: PagingData<CalnoLorInfoDbEntity>) =
            collector.emit(value.map { CalnoLorInfoMapping(viewModel).map(it) }.filter { IsNotDefaultInfoPredicate()(it) })

    }

}
