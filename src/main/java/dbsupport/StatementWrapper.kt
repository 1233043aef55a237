package dbsupport

import androidx.room.RoomSQLiteQuery

/** Holds the acquired query whose arguments a raw query's program fills. */
class StatementWrapper(val query: RoomSQLiteQuery)
