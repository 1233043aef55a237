package app.dravifen

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import r7.b_2

class InsertEntriesAction(
    private val dao: CalnoLorDaoImpl,
    private val entries: ArrayList<CalnoLorInfoDbEntity>
) : (b_2) -> Unit {
    /**
     * The adapter pairs an INSERT with an UPDATE keyed by id.
     */
    override fun invoke(connection: b_2) {
        dao.infoUpsertAdapter.b(connection, entries)
    }
}
