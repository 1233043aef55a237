/*
 * Writes all the given staff status entities on the supplied connection through the dao's upsert
 * adapter, so rows with existing keys are updated instead of duplicated.
 */
package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import androidx.sqlite.SQLiteConnection

class InsertItemsAction(
    private val dao: EmergencyBroadcastDaoImpl,
    private val items: ArrayList<EbStaffStatusEntity>
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        dao.upsertAdapterOfStaffStatus.upsert(_connection, items)
    }
}
