package app.staffstatus

import androidx.room.RoomOpenDelegate
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb_Impl
import o7.n_2
import r7.a_2
import r7.b_2

/**
 * The first hash must equal the identity_hash that a writes into room_master_table. The schema
 * version is 1.
 */
class EmergencyDbOpenCallback(val database: EmergencyBroadcastDb_Impl) : RoomOpenDelegate(
    1,
    "4b22517c97824a9d44105c47d9df8c5b",
    "4da8f29b83d1a1ff7de714704f6578a8",
) {

    override fun a(connection: b_2) {
        // IF NOT EXISTS lets this run against a file that already has the tables.
        a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `EbStaffStatusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `present` INTEGER NOT NULL, `absent` INTEGER NOT NULL, `noResponse` INTEGER NOT NULL, `acknowledgementTime` TEXT, `staffUserId` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `tags` TEXT NOT NULL)"
        )
        a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `EbStaffEntity` (`staffUserId` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`staffUserId`))"
        )
        a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `EbStaffStatusRemotePageEntity` (`id` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE on a fixed id keeps a single identity row however often this runs.
        a_2.a(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b22517c97824a9d44105c47d9df8c5b')"
        )
    }

    override fun b(connection: b_2) {
        // Only the entity tables are dropped, and room_master_table stays.
        a_2.a(connection, "DROP TABLE IF EXISTS `EbStaffStatusEntity`")
        a_2.a(connection, "DROP TABLE IF EXISTS `EbStaffEntity`")
        a_2.a(connection, "DROP TABLE IF EXISTS `EbStaffStatusRemotePageEntity`")
    }

    override fun c(connection: b_2) {}

    override fun d(connection: b_2) {
        database.t(connection)
    }

    override fun e(connection: b_2) {}

    override fun f(connection: b_2) {
        o7.b_2.b(connection)
    }

    /**
     * Tables are checked in order and the first mismatch is returned. A report therefore names
     * only one table, even when several differ.
     */
    override fun g(connection: b_2): ValidationResult {
        val expectedMap = mutableMapOf<String, n_2.a_2>()
        // Primary key position 1 marks id as the key, and every other column has 0.
        expectedMap.put("id", n_2.a_2("id", 1, 1, "INTEGER", true, null))
        expectedMap.put("present", n_2.a_2("present", 0, 1, "INTEGER", true, null))
        expectedMap.put("absent", n_2.a_2("absent", 0, 1, "INTEGER", true, null))
        expectedMap.put("noResponse", n_2.a_2("noResponse", 0, 1, "INTEGER", true, null))
        // acknowledgementTime is the only nullable column, matching the null binding in the
        // adapters.
        expectedMap.put("acknowledgementTime", n_2.a_2("acknowledgementTime", 0, 1, "TEXT", false, null))
        expectedMap.put("staffUserId", n_2.a_2("staffUserId", 0, 1, "INTEGER", true, null))
        expectedMap.put("fullName", n_2.a_2("fullName", 0, 1, "TEXT", true, null))
        // tags is expected NOT NULL here, as in the CREATE TABLE.
        expectedMap.put("tags", n_2.a_2("tags", 0, 1, "TEXT", true, null))
        val expectedIndices = LinkedHashSet<n_2.d_2>()
        val expected = n_2("EbStaffStatusEntity", expectedMap, LinkedHashSet(), expectedIndices)
        val actual = n_2.b_2.a(connection, "EbStaffStatusEntity")
        if (expected != actual) {
            return ValidationResult(false, "EbStaffStatusEntity(com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity).\n Expected:\n$expected\n Found:\n$actual")
        }
        val expectedStaffMap = mutableMapOf<String, n_2.a_2>()
        // staffUserId is this table's own key, while in EbStaffStatusEntity it is a plain column
        // that many rows can share.
        expectedStaffMap.put("staffUserId", n_2.a_2("staffUserId", 1, 1, "INTEGER", true, null))
        expectedStaffMap.put("fullName", n_2.a_2("fullName", 0, 1, "TEXT", true, null))
        expectedStaffMap.put("tags", n_2.a_2("tags", 0, 1, "TEXT", true, null))
        val expectedStaffIndices = LinkedHashSet<n_2.d_2>()
        val expectedStaff = n_2("EbStaffEntity", expectedStaffMap, LinkedHashSet(), expectedStaffIndices)
        val actualStaff = n_2.b_2.a(connection, "EbStaffEntity")
        if (expectedStaff != actualStaff) {
            return ValidationResult(false, "EbStaffEntity(com.jalletia.one.obtavo.model.entity.EbStaffEntity).\n Expected:\n$expectedStaff\n Found:\n$actualStaff")
        }
        val expectedRemotePageMap = mutableMapOf<String, n_2.a_2>()
        expectedRemotePageMap.put("id", n_2.a_2("id", 1, 1, "INTEGER", true, null))
        expectedRemotePageMap.put("page", n_2.a_2("page", 0, 1, "INTEGER", true, null))
        val expectedRemotePageIndices = LinkedHashSet<n_2.d_2>()
        val expectedRemotePage = n_2("EbStaffStatusRemotePageEntity", expectedRemotePageMap, LinkedHashSet(), expectedRemotePageIndices)
        val actualRemotePage = n_2.b_2.a(connection, "EbStaffStatusRemotePageEntity")
        if (expectedRemotePage != actualRemotePage) {
            return ValidationResult(false, "EbStaffStatusRemotePageEntity(com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity).\n Expected:\n$expectedRemotePage\n Found:\n$actualRemotePage")
        }
        return ValidationResult(true, null)
    }
}
