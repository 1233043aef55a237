package query

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

/** Binds the query's arguments to a statement prepared from its SQL. */
fun RoomRawQuery.bind(statement: SQLiteStatement) = getBindingFunction().invoke(statement)
