/*
 * Upserts the given entries through the DAO's info adapter on the connection that insertEntries
 * supplies, so each row is inserted or updated by id.
 */
package app.dravifen

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import androidx.sqlite.SQLiteConnection

class InsertEntriesAction(
    private val dao: CalnoLorDaoImpl,
    private val entries: ArrayList<CalnoLorInfoDbEntity>
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.infoUpsertAdapter.upsert(connection, entries)
    }
}
