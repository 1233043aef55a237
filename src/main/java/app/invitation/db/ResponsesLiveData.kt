package app.invitation.db

import androidx.room.RoomDatabase
import g7.a0_2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
class ResponsesLiveData(
    query: a0_2,
    val dao: EventInvitationDaoImpl,
    __db: RoomDatabase,
    vararg tables: String,
) : l7.h_2(query, __db, *tables)  {
    /**
     * Each refresh reruns the given query on dao.__db and returns the full list. The index
     * argument is not used.
     */
    override suspend fun e(query: a0_2, index: Int): Any? = o7.b_2.e(dao.__db,
        SelectResponses(query), true, false)
}
