/*
 * Binds the three filter values to placeholders 1 to 3, in the order the response SELECT lists
 * them; the RoomRawQuery calls it each time the query is prepared.
 */
package app.invitation.db

import androidx.sqlite.SQLiteStatement

class ResponseQueryBinder(
    val userUuid: String,
    val officeCentreUuid: String,
    val searchStatus: String
) : Function1<SQLiteStatement, Unit> {
    override fun invoke(_stmt: SQLiteStatement) {
        var _argIndex = 1
        _stmt.bindText(_argIndex, userUuid)
        _argIndex = 2
        _stmt.bindText(_argIndex, officeCentreUuid)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchStatus)
    }
}
