package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import r7.b_2

class SaveRemotePageAction(
    private val dao: EmergencyBroadcastDaoImpl,
    private val entity: EbStaffStatusRemotePageEntity
) : Function1<b_2, Unit> {
    override fun invoke(_connection: b_2) {
        // Writes the entity through the remote page adapter on the given connection.
        dao.remotePageAdapter.c(_connection, entity)
    }
}
