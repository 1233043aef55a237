package dbutil

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection

/** The row id of the connection's last insert. */
object SqliteRowIds {
    fun lastInsertRowId(connection: SQLiteConnection): Long = getLastInsertedRowId(connection)
}
