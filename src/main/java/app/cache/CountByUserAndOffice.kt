/*
 * Counts qrcode rows whose userId and officeCentreId both match, as a function applied to an
 * SQLiteConnection.
 */
package app.cache

import androidx.sqlite.SQLiteConnection

internal class CountByUserAndOffice(
    private val userId: Long,
    private val officeCentreId: Long
) : (SQLiteConnection) -> Long {

    override fun invoke(db: SQLiteConnection): Long {
        val query = "SELECT COUNT(id) FROM qrcode WHERE userId = ? AND officeCentreId = ?"
        val statement = db.prepare(query)

        return try {
            statement.bindLong(1, userId)
            statement.bindLong(2, officeCentreId)

            // COUNT always yields one row, so 0L is only a fallback. For example, three matching
            // rows give 3.
            if (statement.step()) {
                statement.getLong(0)
            } else {
                0L
            }
        } finally {
            statement.close()
        }
    }
}
