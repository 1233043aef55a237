/*
 * Requests one page of fire warden staff status from the API, passing the mediator's time window,
 * filters, page size and sort direction, with results sorted on the user's full name.
 */
package app.calnolor.paging

import androidx.paging.PagingState
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity

/** executes paged staff status fetch. */
class EbStaffStatusFetcher(
    private val session: EmergencyBroadcastRemoteMediator,
    private val staffId: Long,
    private val pagingSource: PagingState<Int, EbStaffStatusEntity>
) {
    /**
     * session.run makes the mediator's members receivers, so fromTimestamp, filterText and
     * sortOrder are read from it when the call is made.
     */
    suspend operator fun invoke() = session.run {
        // When responseType is null, all three flag values are sent as null.
        responseType.let { r ->
            authRepository.getUserId().let { uid ->
                apiService.getFireWardenStaffList(
                    fromTimestamp, uid, toTimestamp,
                    r?.presentValue, r?.absentValue, r?.noResponseValue,
                    filterText, staffId, pagingSource.config.pageSize,
                    "user.fullName", sortOrder.value
                )
            }
        }
    }
}
