package app.obtavo.coroutines

import androidx.paging.e2_2
import androidx.paging.o2_2
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalnoLorPagingFlow(
    private val source: Flow<e2_2<CalnoLorInfo2>>,
    private val viewModel: ObtaVoViewModel
) : Flow<e2_2<CalnoLorInfo2>> {

    // Applies both page transforms to every upstream page before passing it on.
    override suspend fun collect(collector: FlowCollector<e2_2<CalnoLorInfo2>>) {
        source.collect { paging ->
            val loader = CalnoLorInfoLoader(viewModel)
            val filterSet = IsCalnoLorInfoSet()
            // b runs with the loader first, and a then takes its output.
            collector.emit(o2_2.a(o2_2.b(paging, loader), filterSet))
        }
    }
}
