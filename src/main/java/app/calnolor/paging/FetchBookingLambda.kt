/*
 * Calls the mediator's API for CalnoLor applications of the current user and tenant on the ACTIVE
 * tab, ordered by reference number and filtered by refNo. It passes both the given pageSize and
 * the paging config's page size, and returns the raw response untyped.
 */
package app.calnolor.paging

import androidx.paging.PagingState
import com.jalletia.one.obtavo.constants.SpBookingTab
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity

class FetchBookingLambda(
    private val mediator: CalnoLorRemoteMediator3,
    private val pageSize: Long,
    private val state: PagingState<Int, CalnoLorInfoDbEntity>,
    private val refNo: String,
) {
    suspend operator fun invoke(): Any {
        val apiService = mediator.apiService
        val authRepository = mediator.authRepository
        val userId = authRepository.getUserId()
        val tenantId = authRepository.getOfficeCentreId()
        val configPageSize = state.config.pageSize.toLong()
        val tab = SpBookingTab.ACTIVE
        val orderBy = "referenceNo"
        return apiService.getCalnoLorApplications(userId, tenantId, pageSize, configPageSize, tab, orderBy, refNo)
    }
}
