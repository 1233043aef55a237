/*
 * Requests the past-tab instances for one reference id through a CalnoLorRemoteMediator's API,
 * ordered by referenceNo in its sort order. The size sent is the paging config's fixed page size,
 * not a per-load size.
 */
package app.calnolor.paging

import androidx.paging.PagingState
import com.jalletia.one.obtavo.constants.SpBookingTab
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity

class PastBookingLambda(
    private val repository: CalnoLorRemoteMediator,
    private val referenceId: Long,
    private val pagingState: PagingState<Int, CalnoLorInfoDbEntity>
) {

    suspend operator fun invoke(): Any {
        return repository.apiService.getCalnoLorInstances(
            userId = repository.authRepository.getUserId(),
            tenantId = repository.authRepository.getOfficeCentreId(),
            referenceId = referenceId,
            sz = pagingState.config.pageSize.toLong(),
            isCurr = SpBookingTab.PAST,
            orderBy = "referenceNo",
            orderRev = repository.sortOrder.value
        )
    }
}
