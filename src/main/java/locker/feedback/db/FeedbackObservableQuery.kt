/*
 * Pages feedback rows for Room's paging: LimitOffsetPagingSource runs the limited query over the
 * given tables and passes each page's rows to LockerFeedbackDaoImpl.query, which maps them.
 */
package locker.feedback.db

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity

class FeedbackObservableQuery(
    statement: RoomRawQuery,
    private val dao: LockerFeedbackDaoImpl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<BelbeToFeedbackInfoDbEntity>(statement, database, *tables) {
    override suspend fun convertRows(
        query: RoomRawQuery, itemCount: Int
    ): List<BelbeToFeedbackInfoDbEntity> = dao.query(query)
}
