package query

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

/** Room's raw query: its SQL and the function that binds its arguments. */
typealias ConnectionQuery = RoomRawQuery

/** Binds the query's arguments to a statement prepared from its SQL. */
fun RoomRawQuery.bind(statement: SQLiteStatement) = getBindingFunction().invoke(statement)
