/*
 * Fills the paging query's filter placeholders, the two ids as longs and the two strings as text;
 * SQLite binding indices start at 1, so index 1 is the first placeholder.
 */
package app.dravifen

import androidx.sqlite.SQLiteStatement

class CalnoLorQueryBinder(
    private val userId: Long,
    private val officeCentreId: Long,
    private val sortDirection: String,
    private val tab: String
) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        val _stmt: SQLiteStatement = statement
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, officeCentreId)
        _argIndex = 3
        _stmt.bindText(_argIndex, sortDirection)
        _argIndex = 4
        _stmt.bindText(_argIndex, tab)
    }
}
