package app.dravifen

import androidx.room.RoomDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import com.jalletia.one.view.fragment.fm.calnolor.FragmentActionHandler
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorInfoQuery
import g7.a0_2
import g7.i_2
import g7.k_2
import g7.m_2
import r7.d_2

/**
 * Database access for season parking rows and their remote page numbers.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
class CalnoLorDaoImpl(
    __db: RoomDatabase
) : CalnoLorDao {
    val __db: RoomDatabase

    val infoUpsertAdapter: m_2<CalnoLorInfoDbEntity>

    val remotePageUpsertAdapter: m_2<CalnoLorInfoRemotePageEntity>

    init {
        this.__db = __db
        // The UPDATE binds id twice, at 1 as the new value and at 7 in the WHERE. Both must come
        // from the same entity id.
        this.infoUpsertAdapter = m_2<CalnoLorInfoDbEntity>(object :
            k_2<CalnoLorInfoDbEntity>() {
            override fun b(): String =
                "INSERT INTO `season_parking_info_db_entity` (`id`,`userId`,`officeCentreId`,`sortDirection`,`tab`,`jsonData`) VALUES (?,?,?,?,?,?)"

            override fun a(statement: d_2, entity: CalnoLorInfoDbEntity) {
                statement.m(1, entity.id)
                statement.d(2, entity.userId)
                statement.d(3, entity.officeCentreId)
                statement.m(4, entity.sortDirection)
                statement.m(5, entity.tab)
                val _tmpJsonData: String? = entity.jsonData
                // jsonData is the only nullable field, so it alone gets a separate null branch at
                // index 6.
                if (_tmpJsonData == null) {
                    statement.f(6)
                } else {
                    statement.m(6, _tmpJsonData)
                }
            }
        }, object : i_2<CalnoLorInfoDbEntity>() {
            override fun b(): String =
                "UPDATE `season_parking_info_db_entity` SET `id` = ?,`userId` = ?,`officeCentreId` = ?,`sortDirection` = ?,`tab` = ?,`jsonData` = ? WHERE `id` = ?"

            override fun a(statement: d_2, entity: CalnoLorInfoDbEntity) {
                statement.m(1, entity.id)
                statement.d(2, entity.userId)
                statement.d(3, entity.officeCentreId)
                statement.m(4, entity.sortDirection)
                statement.m(5, entity.tab)
                val _tmpJsonData: String? = entity.jsonData
                if (_tmpJsonData == null) {
                    statement.f(6)
                } else {
                    statement.m(6, _tmpJsonData)
                }
                statement.m(7, entity.id)
            }
        })
        // Property names differ from column names: remoteId goes to `id`, tabName to `tab`,
        // pageNumber to `page`.
        this.remotePageUpsertAdapter = m_2<CalnoLorInfoRemotePageEntity>(object :
            k_2<CalnoLorInfoRemotePageEntity>() {
            override fun b(): String =
                "INSERT INTO `CalnoLorInfoRemotePageEntity` (`id`,`tab`,`page`) VALUES (?,?,?)"

            override fun a(statement: d_2, entity: CalnoLorInfoRemotePageEntity) {
                statement.m(1, entity.remoteId)
                statement.m(2, entity.tabName)
                statement.d(3, entity.pageNumber)
            }
        }, object : i_2<CalnoLorInfoRemotePageEntity>() {
            // Rows are matched on `id` alone. tabName is written but takes no part in the match.
            override fun b(): String =
                "UPDATE `CalnoLorInfoRemotePageEntity` SET `id` = ?,`tab` = ?,`page` = ? WHERE `id` = ?"

            override fun a(statement: d_2, entity: CalnoLorInfoRemotePageEntity) {
                statement.m(1, entity.remoteId)
                statement.m(2, entity.tabName)
                statement.d(3, entity.pageNumber)
                statement.m(4, entity.remoteId)
            }
        })
    }

    override fun insertEntries(entries: ArrayList<CalnoLorInfoDbEntity>) {
        o7.b_2.d(__db, false, true, InsertEntriesAction(this, entries))
    }

    override fun deleteEntries(
        userId: Long,
        officeCentreId: Long,
        sortDirection: String,
        tab: String
    ) {
        o7.b_2.d(__db, false, true, DeleteCalnoLorAction(userId,
            officeCentreId, sortDirection, tab))
    }

    override suspend fun insertRemotePage(remotePage: CalnoLorInfoRemotePageEntity) {
        o7.b_2.e(__db,
            FragmentActionHandler(2, this, remotePage), false, true)
    }

    /**
     * The SELECT placeholders are filled by CalnoLorQueryBinder in the order userId,
     * officeCentreId, sortDirection, tab. Both must change together.
     */
    override fun pagedEntries(
        userId: Long,
        officeCentreId: Long,
        sortDirection: String,
        tab: String
    ): CalnoLorPagingSource {
        val _sql: String = "SELECT * FROM season_parking_info_db_entity WHERE userId = ? AND officeCentreId = ? AND sortDirection = ? AND tab = ?"
        // The table name passed here is the same table the SELECT reads.
        return CalnoLorPagingSource(a0_2(_sql,
            CalnoLorQueryBinder(userId, officeCentreId, sortDirection, tab)), this, __db, arrayOf<String>("season_parking_info_db_entity"))
    }

    override suspend fun loadRemotePage(remoteId: String, tabName: String): CalnoLorInfoRemotePageEntity? {
        return o7.b_2.e(__db,
            CalnoLorInfoQuery(1, remoteId, tabName), true, false)
    }
}
