package app.staffstatus

import androidx.room.RoomDatabase
import app.shared.SharedConnectionBlock
import app.shared.SharedEntityBlock
import com.google.gson.Gson
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDao
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import g7.a0_2
import g7.i_2
import g7.k_2
import g7.m_2
import o7.b_2
import r7.d_2

/**
 * Reads pass true, false to b_2.e and writes pass false, true. New methods should follow the same
 * pairing.
 */
class EmergencyBroadcastDaoImpl(__db: RoomDatabase) : EmergencyBroadcastDao {
    val database: RoomDatabase = __db

    /**
     * Deletes match on id only, so no other field of the entity is bound.
     */
    val deleteAdapterOfStaffStatus: i_2<EbStaffStatusEntity> = object : i_2<EbStaffStatusEntity>() {
        override fun a(statement: d_2, entity: EbStaffStatusEntity) {
            statement.d(1, entity.id)
        }

        override fun b(): String = "DELETE FROM `EbStaffStatusEntity` WHERE `id` = ?"
    }

    /**
     * Pairs an insert with an update that both bind the whole row. Keep their column slots in step
     * with each other and with the table schema.
     */
    val upsertAdapterOfStaffStatus: m_2<EbStaffStatusEntity> = m_2<EbStaffStatusEntity>(
        object : k_2<EbStaffStatusEntity>() {
            override fun a(statement: d_2, entity: EbStaffStatusEntity) {
                statement.d(1, entity.id)
                // Booleans are stored as 1 or 0 to fit the INTEGER NOT NULL columns.
                statement.d(2, (if (entity.present) 1 else 0).toLong())
                statement.d(3, (if (entity.absent) 1 else 0).toLong())
                statement.d(4, (if (entity.noResponse) 1 else 0).toLong())
                val acknowledgementTime = entity.acknowledgementTime
                if (acknowledgementTime == null) {
                    statement.f(5)
                } else {
                    statement.m(5, acknowledgementTime)
                }
                val staff = entity.staff
                statement.d(6, staff.staffUserId)
                statement.m(7, staff.fullName)
                // Tags are stored as a JSON array.
                val tags = staff.tags
                // A null tag list and a Gson failure both end up as NULL in slot 8.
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
                    statement.f(8)
                    // Slot 8 is the last insert parameter, so returning here leaves nothing
                    // unbound.
                    return
                }
                statement.m(8, tagsJson)
            }

            // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id. Any other id
            // is inserted as given: an entity with id 0 gets the next free id, and one with id 7
            // keeps 7.
            override fun b(): String =
                "INSERT INTO `EbStaffStatusEntity` (`id`,`present`,`absent`,`noResponse`,`acknowledgementTime`,`staffUserId`,`fullName`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        },
        object : i_2<EbStaffStatusEntity>() {
            override fun a(statement: d_2, entity: EbStaffStatusEntity) {
                statement.d(1, entity.id)
                statement.d(2, (if (entity.present) 1 else 0).toLong())
                statement.d(3, (if (entity.absent) 1 else 0).toLong())
                statement.d(4, (if (entity.noResponse) 1 else 0).toLong())
                val acknowledgementTime = entity.acknowledgementTime
                if (acknowledgementTime == null) {
                    statement.f(5)
                } else {
                    statement.m(5, acknowledgementTime)
                }
                val staff = entity.staff
                statement.d(6, staff.staffUserId)
                statement.m(7, staff.fullName)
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
                    statement.f(8)
                } else {
                    statement.m(8, tagsJson)
                }
                // The id is bound twice. Slot 1 rewrites it to itself and slot 9 picks the row, so
                // the key never changes.
                statement.d(9, entity.id)
            }

            override fun b(): String =
                "UPDATE `EbStaffStatusEntity` SET `id` = ?,`present` = ?,`absent` = ?,`noResponse` = ?,`acknowledgementTime` = ?,`staffUserId` = ?,`fullName` = ?,`tags` = ? WHERE `id` = ?"
        },
    )

    /**
     * Page ids are inserted as given, with no nullif, because this table's id has no
     * AUTOINCREMENT.
     */
    val upsertAdapterOfRemotePage: m_2<EbStaffStatusRemotePageEntity> = m_2<EbStaffStatusRemotePageEntity>(
        object : k_2<EbStaffStatusRemotePageEntity>() {
            override fun a(statement: d_2, entity: EbStaffStatusRemotePageEntity) {
                statement.d(1, entity.id)
                statement.d(2, entity.page)
            }

            override fun b(): String =
                "INSERT INTO `EbStaffStatusRemotePageEntity` (`id`,`page`) VALUES (?,?)"
        },
        object : i_2<EbStaffStatusRemotePageEntity>() {
            override fun a(statement: d_2, entity: EbStaffStatusRemotePageEntity) {
                statement.d(1, entity.id)
                statement.d(2, entity.page)
                statement.d(3, entity.id)
            }

            override fun b(): String =
                "UPDATE `EbStaffStatusRemotePageEntity` SET `id` = ?,`page` = ? WHERE `id` = ?"
        },
    )

    override suspend fun getStaffStatuses() = b_2.e(database, GetStaffStatusesBlock(), true, false)

    override suspend fun clearStaffStatuses() {
        b_2.e(database, ClearStaffStatusesBlock(), false, true)
    }

    override suspend fun upsertStaffStatuses(list: ArrayList<EbStaffStatusEntity>) {
        b_2.e(database, UpsertStaffStatusesBlock(this, list), false, true)
    }

    override fun getStaffStatusPagingSource(
        absent: Boolean,
        present: Boolean,
        noResponse: Boolean,
    ): StaffStatusLiveData {
        // All three flags must match exactly. GROUP BY staffUserId keeps one row per staff user,
        // and SQLite picks which of that user's rows is returned.
        val query = a0_2(
            "SELECT * FROM EbStaffStatusEntity WHERE absent = ? AND present = ? AND noResponse = ? GROUP BY staffUserId ORDER BY fullName",
            StaffStatusFilterBinder(absent, present, noResponse),
        )
        // Must name the table the query reads from.
        val tables = arrayOf("EbStaffStatusEntity")
        return StaffStatusLiveData(query, this, database, tables)
    }

    override suspend fun getRemotePage() = b_2.e(database, GetRemotePageBlock(), true, false)

    override suspend fun clearRemotePages() {
        b_2.e(database, SharedConnectionBlock(1), false, true)
    }

    override suspend fun clearStaff() {
        b_2.e(database, ClearStaffBlock(), false, true)
    }

    override suspend fun upsertRemotePage(entity: EbStaffStatusRemotePageEntity) {
        b_2.e(database, UpsertRemotePageBlock(this, entity), false, true)
    }

    override suspend fun deleteStaffStatus(entity: EbStaffStatusEntity) {
        b_2.e(database, SharedEntityBlock(1, this, entity), false, true)
    }

    override suspend fun getStaff() = b_2.e(database, GetStaffBlock(), true, false)
}
