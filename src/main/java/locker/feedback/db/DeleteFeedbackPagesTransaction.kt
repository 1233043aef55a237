/*
 * Deletes feedback rows for one user, office centre and status on a given connection. It prepares
 * the statement, binds the three placeholders in order, steps it once and then closes it.
 */
package locker.feedback.db

import androidx.sqlite.SQLiteConnection
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

internal class DeleteFeedbackPagesTransaction(
    private val userId: Long,
    private val officeCentreId: Long,
    private val status: LockerFeedbackStatus?
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val sql = "DELETE FROM locker_request_feedback_info_db_entity " +
            "WHERE userId = ? AND officeCentreId = ? AND status = ?"
        val statement = connection.prepare(sql)
        // The finally block closes the statement even if binding or stepping throws.
        try {
            statement.bindLong(1, userId)
            statement.bindLong(2, officeCentreId)
            // Placeholder 3 is always bound: with the enum's string form, or with SQL NULL when
            // status is null.
            status?.let { statement.bindText(3, LockerFeedbackDaoImpl.__LockerFeedbackStatus_enumToString(it)) }
                ?: statement.bindNull(3)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
