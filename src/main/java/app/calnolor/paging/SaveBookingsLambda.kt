/*
 * Stores one fetched page of bookings for a reference number through the mediator's DAO. It first
 * records the remote page, then clears the cached rows only on a refresh. Next it converts every
 * booking into an entity keyed by user, tenant, refNo and status, and inserts them all in one
 * batch.
 */
package app.calnolor.paging

import androidx.paging.LoadType
import dao.insertRemotePage
import dao.toDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class SaveBookingsLambda(
    private val mediator: CalnoLorRemoteMediator3,
    private val refNo: String,
    private val pageSize: Long,
    private val loadType: LoadType,
    private val bookings: List<CalnoLorInfo2>,
) {
    suspend operator fun invoke() {
        val events = mediator.events
        val database = mediator.database
        val authRepository = mediator.authRepository
        // The one fixed status is used for the page record, the deletion filter and every entity,
        // so all three match.
        val status = "ACTIVE"
        val dao = database.getCalnoLorInfoDao()
        dao.insertRemotePage(refNo, status, pageSize)
        // Only a refresh removes existing rows for this user, tenant, reference and status.
        // Appends keep them.
        if (loadType == LoadType.REFRESH) {
            events.log { "Clearing cached season parking entries" }
            dao.deleteEntries(authRepository.getUserId(), authRepository.getOfficeCentreId(), refNo, status)
        }
        val entities = ArrayList<CalnoLorInfoDbEntity>(bookings.size)
        for (booking in bookings) {
            val entity = toDbEntity(
                booking,
                authRepository.getUserId(),
                authRepository.getOfficeCentreId(),
                refNo,
                status
            )
            entities += entity
        }
        events.log { "Inserting ${entities.size} season parking entries" }
        // A single call inserts the whole page. An empty bookings list leads to a call with an
        // empty list.
        dao.insertEntries(entities)
    }
}
