/*
 * Deletes every qrcode row whose userId and officeCentreId both match, as a function applied to an
 * SQLiteConnection. If no rows match, the table is left unchanged.
 */
package app.cache

import androidx.sqlite.SQLiteConnection

internal class DeleteByUserAndOffice(
    private val userId: Long,
    private val officeCentreId: Long
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val sql = "DELETE FROM qrcode WHERE userId = ? AND officeCentreId = ?"

        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, userId)
            statement.bindLong(2, officeCentreId)

            statement.step()
        } finally {
            statement.close()
        }
    }
}
