/*
 * Inserts one page record through the DAO's page insertion adapter, using the connection it is
 * invoked with.
 */
package locker.feedback.db

import androidx.sqlite.SQLiteConnection
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity

internal class InsertFeedbackPageTransaction(
    private val dao: LockerFeedbackDaoImpl,
    private val page: BelbeToFeedbackInfoRemotePageEntity
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.pageInsertionAdapter.insert(connection, page)
    }
}
