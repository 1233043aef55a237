package dbutil

import androidx.sqlite.SQLiteStatement

/** Column lookups by name on a prepared statement, as Room's generated DAOs make them. */
object CursorUtil {
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(statement, name)

    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** The column's index; a missing column throws, as in Room's entity reads. */
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
