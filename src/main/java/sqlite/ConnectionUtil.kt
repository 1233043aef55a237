package sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs schema SQL on a connection, as Room's open delegate does. */
object ConnectionUtil {
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
