/*
 * Pages response rows for observeResponses through Room's LimitOffsetPagingSource; only the
 * conversion of rows is defined here.
 */
package app.invitation.db

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
class ResponsesLiveData(
    query: RoomRawQuery,
    val dao: EventInvitationDaoImpl,
    __db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<EventInvitationDetailsResponseDbEntity>(query, __db, *tables)  {
    /**
     * The query here already carries the base class's LIMIT and OFFSET; itemCount is unused, and
     * the read runs read-only outside a transaction.
     */
    override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<EventInvitationDetailsResponseDbEntity> = performSuspending(dao.__db, true, false, SelectResponses(query))
}
