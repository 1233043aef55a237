/*
 * Wraps a flow of paged staff status entities and, on collection, converts each item of every page
 * into the domain model with StaffStatusMapper.
 */
package app.obtavo.coroutines

import androidx.paging.PagingData
import androidx.paging.map
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Transforms every paging value of the upstream flow before passing it on
class StaffStatusFlow(@JvmField val upstream: Flow<PagingData<EbStaffStatusEntity>>) : Flow<PagingData<EbStaffStatus>> {
    /**
     * Each collect call collects the upstream anew and emits one mapped PagingData per upstream
     * value, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<EbStaffStatus>>) {
        this.upstream.collect { value ->
            collector.emit(value.map { StaffStatusMapper(it).map() })
        }
    }
}
