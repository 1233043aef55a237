/*
 * Passes the whole page list to the DAO's feedback insertion adapter in one call on the given
 * connection.
 */
package locker.feedback.db

import androidx.sqlite.SQLiteConnection
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity

internal class InsertFeedbackPagesTransaction(
    private val dao: LockerFeedbackDaoImpl,
    private val pages: ArrayList<BelbeToFeedbackInfoRemotePageEntity>
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.feedbackInsertionAdapter.insert(connection, pages)
    }
}
