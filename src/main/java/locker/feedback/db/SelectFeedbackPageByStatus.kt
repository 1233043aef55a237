/*
 * Reads the first page record with a given status and maps its status, id and page columns into an
 * entity. It returns null when no row matches. The statement is closed in every case.
 */
package locker.feedback.db

import androidx.sqlite.SQLiteConnection
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus
import androidx.room.util.getColumnIndexOrThrow

internal class SelectFeedbackPageByStatus(
    private val status: LockerFeedbackStatus?
) : (SQLiteConnection) -> BelbeToFeedbackInfoRemotePageEntity? {

    override fun invoke(connection: SQLiteConnection): BelbeToFeedbackInfoRemotePageEntity? {
        val sql = "SELECT * FROM BelbeToFeedbackInfoRemotePageEntity WHERE status = ?"
        val statement = connection.prepare(sql)
        return try {
            // A null status is bound as SQL NULL and a non-null one as its string form.
            status?.let { statement.bindText(1, LockerFeedbackDaoImpl.__LockerFeedbackStatus_enumToString(it)) }
                ?: statement.bindNull(1)
            // Column indexes are resolved before stepping. A missing column throws here, not while
            // reading the row.
            val indexToStatus = getColumnIndexOrThrow(statement, "status")
            val indexToId = getColumnIndexOrThrow(statement, "id")
            val indexToPage = getColumnIndexOrThrow(statement, "page")
            // Only the first row is read, so any further matches are ignored.
            if (statement.step()) {

                // A NULL status column maps to a null status instead of being converted.
                val rowStatus = if (statement.isNull(indexToStatus)) {
                    null
                } else {
                    LockerFeedbackDaoImpl.__LockerFeedbackStatus_enumFromString(statement.getText(indexToStatus))
                }
                val rowId = statement.getText(indexToId)
                // The page is stored as a 64-bit integer and narrowed to Int. A value of 7 becomes
                // page 7.
                val rowPage = statement.getLong(indexToPage)
                BelbeToFeedbackInfoRemotePageEntity(rowStatus, rowId, rowPage.toInt())
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
