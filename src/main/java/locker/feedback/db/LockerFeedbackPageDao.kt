/*
 * Declares feedback persistence: writing entries and page records, reading the first page record
 * for a status, and deleting entries by user, office centre and status.
 */
package locker.feedback.db

import androidx.paging.PagingSource
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

interface LockerFeedbackPageDao {

    fun insertPages(entries: ArrayList<BelbeToFeedbackInfoDbEntity>)

    /**
     * Suspends, unlike insertPages, which is a plain blocking call.
     */
    suspend fun insertPage(page: BelbeToFeedbackInfoRemotePageEntity)

    /**
     * Returns null when no page record has the given status.
     */
    suspend fun findFirstPageByStatus(status: LockerFeedbackStatus?): BelbeToFeedbackInfoRemotePageEntity?

    fun deleteByUserAndOffice(userId: Long, officeCentreId: Long, status: LockerFeedbackStatus?)

    /**
     * Exposes the matching entries as a PagingSource keyed by Int, for use with paging.
     */
    fun observeByUserAndOffice(
        userId: Long,
        officeCentreId: Long,
        status: LockerFeedbackStatus?
    ): PagingSource<Int, BelbeToFeedbackInfoDbEntity>
}
