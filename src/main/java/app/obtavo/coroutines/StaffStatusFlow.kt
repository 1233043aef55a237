package app.obtavo.coroutines

import androidx.paging.e2_2
import androidx.paging.o2_2
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Transforms every paging value of the upstream flow before passing it on
class StaffStatusFlow(@JvmField val upstream: Flow<e2_2<EbStaffStatus>>) : Flow<e2_2<EbStaffStatus>> {
    override suspend fun collect(collector: FlowCollector<e2_2<EbStaffStatus>>) {
        // Upstream is collected only when this flow is collected; each value is emitted mapped, in
        // arrival order.
        this.upstream.collect { value ->
            collector.emit(o2_2.b(value, StaffStatusMapper(2, null)))
        }
    }
}
