/*
 * Requests one page through getCalnoLorApplicationPage with the same arguments as
 * CalnoLorReferenceAltLambda: PENDING tab, "referenceNo" priority and the mediator's sortOrder.
 */
package app.calnolor.paging

import androidx.paging.PagingState
import com.jalletia.one.obtavo.constants.SpBookingTab
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity

class CalnoLorReferenceLambda(
    private val repositoryScope: CalnoLorRemoteMediator2,
    private val userId: Long,
    private val pagingSource: PagingState<Int, CalnoLorInfoDbEntity>,
) {
    /**
     * The userId argument is sent as the page number, and pageSize is converted to Long for the
     * size.
     */
    suspend operator fun invoke() =
        repositoryScope.apiService.getCalnoLorApplicationPage(
            tenantId     = repositoryScope.authRepository.getOfficeCentreId(),
            accountId    = repositoryScope.authRepository.getAccountId(),
            userId       = repositoryScope.authRepository.getUserId(),
            page         = userId,
            size         = pagingSource.config.pageSize.toLong(),
            bookingTab   = SpBookingTab.PENDING,
            prioritiseBy = "referenceNo",
            sortBy       = repositoryScope.sortOrder.value,
        )
}
