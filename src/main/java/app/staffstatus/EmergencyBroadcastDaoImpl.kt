/*
 * Stores and reads emergency-broadcast staff status rows and remote page markers through Room,
 * implementing EmergencyBroadcastDao. Writes go through the upsert adapters, which bind an
 * entity's fields to numbered SQL slots, or through prepared statements and action objects run by
 * performSuspending. Reads either prepare a query on a connection or pass it to
 * FragmentResultHandler, and the result is cast to a list of entities. observeStaffStatuses builds
 * a paging source that receives this DAO and its database.
 */
package app.staffstatus

import androidx.room.RoomDatabase
import com.jalletia.one.view.fragment.FragmentResultHandler
import com.google.gson.Gson
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDao
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Reads pass true, false to performSuspending and writes pass false, true. New methods should follow the same
 * pairing.
 */
class EmergencyBroadcastDaoImpl(__db: RoomDatabase) : EmergencyBroadcastDao {
    /**
     * Every performSuspending call in this class receives this database, and the paging source
     * reads it back as dao.database.
     */
    val database: RoomDatabase = __db

    /**
     * Deletes one row by primary key. Only id is bound, so the other fields of the entity passed
     * in have no effect.
     */
    val deleteAdapterOfStaffStatus: EntityDeleteOrUpdateAdapter<EbStaffStatusEntity> = object : EntityDeleteOrUpdateAdapter<EbStaffStatusEntity>() {
        override fun bind(statement: SQLiteStatement, entity: EbStaffStatusEntity) {
            statement.bindLong(1, entity.id)
        }

        override fun createQuery(): String = "DELETE FROM `EbStaffStatusEntity` WHERE `id` = ?"
    }

    /**
     * Upsert for staff status rows: Room tries the insert statement first and, on a primary-key
     * conflict, runs the update statement with the same entity.
     */
    val upsertAdapterOfStaffStatus: EntityUpsertAdapter<EbStaffStatusEntity> = EntityUpsertAdapter<EbStaffStatusEntity>(
        object : EntityInsertAdapter<EbStaffStatusEntity>() {
            override fun bind(statement: SQLiteStatement, entity: EbStaffStatusEntity) {
                statement.bindLong(1, entity.id)
                // Booleans are stored as INTEGER 1 or 0 to match the NOT NULL integer columns for
                // present, absent and noResponse.
                statement.bindLong(2, (if (entity.present) 1 else 0).toLong())
                statement.bindLong(3, (if (entity.absent) 1 else 0).toLong())
                statement.bindLong(4, (if (entity.noResponse) 1 else 0).toLong())
                val acknowledgementTime = entity.acknowledgementTime
                // acknowledgementTime is the only nullable column of this table, so a missing time
                // is written as SQL NULL rather than as text.
                if (acknowledgementTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, acknowledgementTime)
                }
                // Slots 6 to 8 flatten the nested user object into the staffUserId, fullName and
                // tags columns of the same row.
                val staff = entity.user
                statement.bindLong(6, staff.staffUserId)
                statement.bindText(7, staff.fullName)
                // Tags are stored as a JSON array.
                val tags = staff.tags
                // A null tag list and a Gson failure both end up as an empty JSON array in slot 8.
                val tagsJson: String? = if (tags != null) {
                    try {
                        // Converting to an array keeps the output a plain JSON array; tags a and b
                        // become the text ["a","b"].
                        Gson().toJson(tags.toTypedArray())
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // The tags column is NOT NULL, so this fallback stops the insert from failing. The
                // return only ends early because slot 8 is the last slot bound.
                if (tagsJson == null) {
                    statement.bindText(8, "[]")
                    return
                }
                statement.bindText(8, tagsJson)
            }

            // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id. An
            // entity with id 7 is inserted as 7, and if 7 already exists the upsert falls through
            // to the update.
            override fun createQuery(): String =
                "INSERT INTO `EbStaffStatusEntity` (`id`,`present`,`absent`,`noResponse`,`acknowledgementTime`,`staffUserId`,`fullName`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        },
        object : EntityDeleteOrUpdateAdapter<EbStaffStatusEntity>() {
            override fun bind(statement: SQLiteStatement, entity: EbStaffStatusEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, (if (entity.present) 1 else 0).toLong())
                statement.bindLong(3, (if (entity.absent) 1 else 0).toLong())
                statement.bindLong(4, (if (entity.noResponse) 1 else 0).toLong())
                val acknowledgementTime = entity.acknowledgementTime
                if (acknowledgementTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, acknowledgementTime)
                }
                val staff = entity.user
                statement.bindLong(6, staff.staffUserId)
                statement.bindText(7, staff.fullName)
                // Tags are stored as a JSON array.
                val tags = staff.tags
                val tagsJson: String? = if (tags != null) {
                    try {
                        Gson().toJson(tags.toTypedArray())
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (tagsJson == null) {
                    statement.bindText(8, "[]")
                } else {
                    statement.bindText(8, tagsJson)
                }
                // Slot 9 feeds the WHERE clause. Slot 1 sets id to the same value, so the row
                // keeps its key.
                statement.bindLong(9, entity.id)
            }

            override fun createQuery(): String =
                "UPDATE `EbStaffStatusEntity` SET `id` = ?,`present` = ?,`absent` = ?,`noResponse` = ?,`acknowledgementTime` = ?,`staffUserId` = ?,`fullName` = ?,`tags` = ? WHERE `id` = ?"
        },
    )

    /**
     * The page marker id is an Int widened to Long for binding. There is no nullif here, so every
     * id, including 0, is stored exactly as given.
     */
    val upsertAdapterOfRemotePage: EntityUpsertAdapter<EbStaffStatusRemotePageEntity> = EntityUpsertAdapter<EbStaffStatusRemotePageEntity>(
        object : EntityInsertAdapter<EbStaffStatusRemotePageEntity>() {
            override fun bind(statement: SQLiteStatement, entity: EbStaffStatusRemotePageEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.page)
            }

            override fun createQuery(): String =
                "INSERT INTO `EbStaffStatusRemotePageEntity` (`id`,`page`) VALUES (?,?)"
        },
        object : EntityDeleteOrUpdateAdapter<EbStaffStatusRemotePageEntity>() {
            override fun bind(statement: SQLiteStatement, entity: EbStaffStatusRemotePageEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.page)
                statement.bindLong(3, entity.id.toLong())
            }

            override fun createQuery(): String =
                "UPDATE `EbStaffStatusRemotePageEntity` SET `id` = ?,`page` = ? WHERE `id` = ?"
        },
    )

    /**
     * Runs the raw query through FragmentResultHandler read-only and outside a transaction. The
     * unchecked cast assumes the handler yields a List of EbStaffStatusEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllStaffStatuses() = performSuspending(database, true, false,
        FragmentResultHandler(RoomRawQuery("SELECT * FROM EbStaffStatusEntity"), this)) as List<EbStaffStatusEntity>

    /**
     * One step() executes the DELETE inside a write transaction, and use closes the statement even
     * if step throws.
     */
    override suspend fun deleteAllStaffStatuses() {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("DELETE FROM EbStaffStatusEntity").use { it.step() }
        }
    }

    override suspend fun insertAllStaffStatuses(records: ArrayList<EbStaffStatusEntity>) {
        // Passes this DAO and the records to InsertItemsAction, run inside the write transaction
        // that performSuspending opens.
        performSuspending(database, false, true, InsertItemsAction(this, records))
    }

    override fun observeStaffStatuses(
        oa: Boolean,
        op: Boolean,
        on: Boolean,
    ): StaffStatusLiveData {
        // GROUP BY staffUserId collapses the result to one row per staff user, and ORDER BY
        // fullName sorts those rows. BindStatusFlags binds the three flags, so it decides which of
        // oa, op and on lands in the absent, present and noResponse slots.
        val query = RoomRawQuery(
            "SELECT * FROM EbStaffStatusEntity WHERE absent = ? AND present = ? AND noResponse = ? GROUP BY staffUserId ORDER BY fullName",
            BindStatusFlags(oa, op, on),
        )
        // Naming the table lets the paging source invalidate itself when EbStaffStatusEntity
        // changes. This depends on the invalidation tracker that EmergencyDbOpenCallback.onOpen
        // starts.
        val tables = arrayOf("EbStaffStatusEntity")
        return StaffStatusLiveData(query, this, database, tables)
    }

    // Page rows are keyed by status: 1 present, 2 absent, 3 no response (see markPresent etc.).
    override suspend fun findLatestPresentTimestamp() = performSuspending(database, true, false, QueryRemotePageId1())

    override suspend fun findLatestAbsentTimestamp() = performSuspending(database, true, false, QueryRemotePageId2())

    override suspend fun findLatestNoResponseTimestamp() = performSuspending(database, true, false, QueryRemotePageId3())

    override suspend fun insertRemotePage(meta: EbStaffStatusRemotePageEntity) {
        // Runs SaveRemotePageAction with this DAO and the given marker inside a write transaction.
        performSuspending(database, false, true, SaveRemotePageAction(this, meta))
    }

    /**
     * Returns the marker with the highest page, or null when the table is empty. With pages 3 and
     * 9 stored, the row with page 9 comes back.
     */
    override suspend fun findLatestRemotePage() = performSuspending(database, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * FROM EbStaffStatusRemotePageEntity ORDER BY page DESC LIMIT ?").use { stmt ->
            stmt.bindLong(1, 1L)
            if (stmt.step()) {
                EbStaffStatusRemotePageEntity(
                    stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "page")),
                )
            } else {
                null
            }
        }
    }

    /**
     * Despite its name, this upserts. A record whose id already exists replaces that row, and id 0
     * creates a new row.
     */
    override suspend fun insertStaffStatus(record: EbStaffStatusEntity) {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            upsertAdapterOfStaffStatus.upsert(connection, record)
        }
    }
}
