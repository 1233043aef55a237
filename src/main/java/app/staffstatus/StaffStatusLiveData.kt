/*
 * Pages staff status rows out of Room. LimitOffsetPagingSource builds each limited query and
 * watches the given tables. convertRows turns each page into entities by running the query
 * read-only through FragmentResultHandler with the owning DAO.
 */
package app.staffstatus

import androidx.room.RoomDatabase
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.view.fragment.FragmentResultHandler
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending

class StaffStatusLiveData(
    query: RoomRawQuery,
    val dao: EmergencyBroadcastDaoImpl,
    database: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<EbStaffStatusEntity>(query, database, *tables) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int) =
        performSuspending(dao.database, true, false, FragmentResultHandler(limitOffsetQuery, dao)) as List<EbStaffStatusEntity>
}
