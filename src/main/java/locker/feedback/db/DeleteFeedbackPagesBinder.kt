/*
 * Fills the three placeholders of the delete-by-user-office-status statement. It binds user id,
 * office centre id and status in that order, and binds SQL NULL for a null status.
 */
package locker.feedback.db

import androidx.sqlite.SQLiteStatement
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

internal class DeleteFeedbackPagesBinder(
    private val userId: Long,
    private val officeCentreId: Long,
    private val status: LockerFeedbackStatus?
) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        statement.bindLong(1, userId)
        statement.bindLong(2, officeCentreId)
        status?.let { statement.bindText(3, LockerFeedbackDaoImpl.__LockerFeedbackStatus_enumToString(it)) }
            ?: statement.bindNull(3)
    }
}
