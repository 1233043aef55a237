/*
 * Implements the DAO on a Room database by running each operation through Room's perform helpers:
 * writes use a writable connection inside a transaction, and the remote-page lookup runs read-only
 * without one. Two upsert adapters, one per table, pair an INSERT with an UPDATE keyed by id.
 * Room's upsert tries the insert first and runs the update on a unique-key conflict. Paging hands
 * a raw query and its binder to CalnoLorPagingSource, and SQL bodies live in separate action
 * classes that receive this instance to reach its adapters.
 */
package app.dravifen

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.RoomDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import com.jalletia.one.view.fragment.fm.calnolor.FragmentActionHandler
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorInfoQuery
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
class CalnoLorDaoImpl(
    __db: RoomDatabase
) : CalnoLorDao {
    /**
     * Every operation and the paging source run on this database, and CalnoLorPagingSource reads
     * it through dao.__db.
     */
    val __db: RoomDatabase

    /**
     * Used by InsertEntriesAction; the insert binds six columns and the update binds the same six
     * plus the id again for its WHERE clause.
     */
    val infoUpsertAdapter: EntityUpsertAdapter<CalnoLorInfoDbEntity>

    val remotePageUpsertAdapter: EntityUpsertAdapter<CalnoLorInfoRemotePageEntity>

    init {
        this.__db = __db
        this.infoUpsertAdapter = EntityUpsertAdapter<CalnoLorInfoDbEntity>(object :
            EntityInsertAdapter<CalnoLorInfoDbEntity>() {
            // The placeholders 1 to 6 follow the column list, and bind below must keep the same
            // order.
            override fun createQuery(): String =
                "INSERT INTO `season_parking_info_db_entity` (`id`,`userId`,`officeCentreId`,`sortDirection`,`tab`,`jsonData`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: CalnoLorInfoDbEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.userId)
                statement.bindLong(3, entity.officeCentreId)
                statement.bindText(4, entity.sortDirection)
                statement.bindText(5, entity.tab)
                // jsonData is the only nullable column, and a null value binds SQL NULL instead of
                // text.
                val _tmpJsonData: String? = entity.jsonData
                if (_tmpJsonData == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpJsonData)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<CalnoLorInfoDbEntity>() {
            override fun createQuery(): String =
                "UPDATE `season_parking_info_db_entity` SET `id` = ?,`userId` = ?,`officeCentreId` = ?,`sortDirection` = ?,`tab` = ?,`jsonData` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: CalnoLorInfoDbEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.userId)
                statement.bindLong(3, entity.officeCentreId)
                statement.bindText(4, entity.sortDirection)
                statement.bindText(5, entity.tab)
                val _tmpJsonData: String? = entity.jsonData
                if (_tmpJsonData == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpJsonData)
                }
                // Index 7 fills the WHERE clause, so the update hits the row whose id equals the
                // entity's id.
                statement.bindText(7, entity.id)
            }
        })
        // Properties id, tab and page go to the columns of the same names.
        this.remotePageUpsertAdapter = EntityUpsertAdapter<CalnoLorInfoRemotePageEntity>(object :
            EntityInsertAdapter<CalnoLorInfoRemotePageEntity>() {
            override fun createQuery(): String =
                "INSERT INTO `CalnoLorInfoRemotePageEntity` (`id`,`tab`,`page`) VALUES (?,?,?)"

            // The page number is bound as a long into column 3.
            override fun bind(statement: SQLiteStatement, entity: CalnoLorInfoRemotePageEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.tab)
                statement.bindLong(3, entity.page)
            }
        }, object : EntityDeleteOrUpdateAdapter<CalnoLorInfoRemotePageEntity>() {
            override fun createQuery(): String =
                "UPDATE `CalnoLorInfoRemotePageEntity` SET `id` = ?,`tab` = ?,`page` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: CalnoLorInfoRemotePageEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.tab)
                statement.bindLong(3, entity.page)
                statement.bindText(4, entity.id)
            }
        })
    }

    override fun insertEntries(entries: ArrayList<CalnoLorInfoDbEntity>) {
        // The flags mean writable and in a transaction, so the whole list is upserted as one unit
        // and an exception rolls the batch back.
        performBlocking(__db, false, true, InsertEntriesAction(this, entries))
    }

    override fun deleteEntries(
        userId: Long,
        officeCentreId: Long,
        sortDirection: String,
        tab: String
    ) {
        // Runs in a write transaction; it removes every row matching all four filters, and no
        // match leaves the table unchanged.
        performBlocking(__db, false, true, DeleteCalnoLorAction(userId,
            officeCentreId, sortDirection, tab))
    }

    override suspend fun insertRemotePage(remotePage: CalnoLorInfoRemotePageEntity) {
        // Runs in a write transaction with FragmentActionHandler as the block, given the code 2,
        // this DAO and the page entity.
        performSuspending(__db, false, true, FragmentActionHandler(2, this, remotePage))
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
        // The table name lets the paging source watch that table, so writes to it invalidate the
        // source and trigger a reload.
        return CalnoLorPagingSource(RoomRawQuery(_sql,
            CalnoLorQueryBinder(userId, officeCentreId, sortDirection, tab)), this, __db, arrayOf<String>("season_parking_info_db_entity"))
    }

    override suspend fun loadRemotePage(remoteId: String, tabName: String): CalnoLorInfoRemotePageEntity? {
        // The flags mean read-only and no transaction; the nullable cast makes a missing row come
        // back as null.
        return performSuspending(__db, true, false, CalnoLorInfoQuery(1, remoteId, tabName)) as CalnoLorInfoRemotePageEntity?
    }
}
