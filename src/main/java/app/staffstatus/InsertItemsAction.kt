package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import r7.b_2

class InsertItemsAction(
    private val dao: EmergencyBroadcastDaoImpl,
    private val items: ArrayList<EbStaffStatusEntity>
) : Function1<b_2, Unit> {
    /**
     * Inserts every given item through the staff status adapter on this connection.
     */
    override fun invoke(_connection: b_2) {
        dao.staffStatusAdapter.b(_connection, items)
    }
}
