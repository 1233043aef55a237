/*
 * Binds three booleans to parameters 1, 2 and 3 of a prepared statement supplied by the caller,
 * who also runs it.
 */
package app.staffstatus

import androidx.sqlite.SQLiteStatement

class BindStatusFlags(private val firstFlag: Boolean, private val secondFlag: Boolean, private val thirdFlag: Boolean) : Function1<SQLiteStatement, Unit> {
    override fun invoke(_stmt: SQLiteStatement) {
        var _argIndex = 1
        // SQLite has no boolean type, so each flag is bound as an integer: true as 1L, false as
        // 0L.
        _stmt.bindLong(_argIndex, if (firstFlag) 1L else 0L)
        _argIndex = 2
        _stmt.bindLong(_argIndex, if (secondFlag) 1L else 0L)
        _argIndex = 3
        _stmt.bindLong(_argIndex, if (thirdFlag) 1L else 0L)
    }
}
