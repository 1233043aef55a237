/*
 * Deletes every season-parking row matching one user, office centre, sort direction and tab.
 * CalnoLorDaoImpl.deleteEntries runs it inside a write transaction, and it binds its placeholders
 * in the same order as the paging query.
 */
package app.dravifen

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteCalnoLorAction(
    private val userId: Long,
    private val officeCentreId: Long,
    private val sortDirection: String,
    private val tab: String
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM season_parking_info_db_entity WHERE userId = ? AND officeCentreId = ? AND sortDirection = ? AND tab = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, userId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, officeCentreId)
            _argIndex = 3
            _stmt.bindText(_argIndex, sortDirection)
            _argIndex = 4
            _stmt.bindText(_argIndex, tab)
            // A single step executes the DELETE, and it returns no rows.
            _stmt.step()
        } finally {
            // The statement is closed even if binding or the delete throws.
            _stmt.close()
        }
    }
}
