/*
 * Deletes every EbStaffStatusEntity row whose noResponse column equals 1, and closes the statement
 * in finally even if step throws.
 */
package app.staffstatus

import androidx.sqlite.SQLiteConnection

class DeleteNoResponseStatuses : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare("DELETE FROM EbStaffStatusEntity WHERE noResponse = 1")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
