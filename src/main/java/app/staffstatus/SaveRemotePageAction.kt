/*
 * Saves one remote page entity on the given connection through the dao's upsert adapter, so saving
 * an existing id again overwrites its stored page.
 */
package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import androidx.sqlite.SQLiteConnection

class SaveRemotePageAction(
    private val dao: EmergencyBroadcastDaoImpl,
    private val entity: EbStaffStatusRemotePageEntity
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        dao.upsertAdapterOfRemotePage.upsert(_connection, entity)
    }
}
