/*
 * Defines the schema lifecycle of the emergency-broadcast Room database at version 1. It creates
 * and drops the three entity tables and starts invalidation tracking whenever a connection opens.
 * During validation, it checks that each table's columns match what the entities expect. Room
 * calls createAllTables on a new database and dropAllTables before a destructive rebuild.
 * onValidateSchema compares live table metadata against expectations built by hand, one table at a
 * time in a fixed order.
 */
package app.staffstatus

import androidx.room.RoomOpenDelegate
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb_Impl
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first hash must equal the one written into room_master_table in createAllTables. Room
 * compares the stored value on open to detect a schema that differs from this code.
 */
internal class EmergencyDbOpenCallback(val database: EmergencyBroadcastDb_Impl) : RoomOpenDelegate(
    1,
    "4b22517c97824a9d44105c47d9df8c5b",
    "4da8f29b83d1a1ff7de714704f6578a8",
) {

    override fun createAllTables(connection: SQLiteConnection) {
        // The column types and NOT NULL flags here must agree with onValidateSchema, or validation
        // reports a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EbStaffStatusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `present` INTEGER NOT NULL, `absent` INTEGER NOT NULL, `noResponse` INTEGER NOT NULL, `acknowledgementTime` TEXT, `staffUserId` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `tags` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EbStaffEntity` (`staffUserId` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`staffUserId`))")
        // Page markers use a plain INTEGER primary key without AUTOINCREMENT, so the caller
        // chooses each id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EbStaffStatusRemotePageEntity` (`id` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps it a single row however
        // often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b22517c97824a9d44105c47d9df8c5b')")
    }

    /**
     * Drops only the three entity tables. room_master_table stays, and createAllTables overwrites
     * its row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `EbStaffStatusEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EbStaffEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EbStaffStatusRemotePageEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // This sets up the invalidation tracker on the connection. Table-change observers such as
        // the staff status paging source are only notified because of it.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Tables are checked in creation order and the first mismatch returns at once, so a bad
     * EbStaffStatusEntity hides any problem in the later tables.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val expectedMap = mutableMapOf<String, TableInfo.Column>()
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise), default value and origin flag. Only acknowledgementTime has not-null set to
        // false.
        expectedMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        expectedMap.put("present", TableInfo.Column("present", "INTEGER", true, 0, null, 1))
        expectedMap.put("absent", TableInfo.Column("absent", "INTEGER", true, 0, null, 1))
        expectedMap.put("noResponse", TableInfo.Column("noResponse", "INTEGER", true, 0, null, 1))
        expectedMap.put("acknowledgementTime", TableInfo.Column("acknowledgementTime", "TEXT", false, 0, null, 1))
        expectedMap.put("staffUserId", TableInfo.Column("staffUserId", "INTEGER", true, 0, null, 1))
        expectedMap.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null, 1))
        expectedMap.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        val expectedIndices = LinkedHashSet<TableInfo.Index>()
        // No foreign keys or indices are expected for this table.
        val expected = TableInfo("EbStaffStatusEntity", expectedMap, LinkedHashSet(), expectedIndices)
        val actual = TableInfo.Companion.read(connection, "EbStaffStatusEntity")
        if (expected != actual) {
            return ValidationResult(false, "EbStaffStatusEntity(com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity).\n Expected:\n$expected\n Found:\n$actual")
        }
        val expectedStaffMap = mutableMapOf<String, TableInfo.Column>()
        expectedStaffMap.put("staffUserId", TableInfo.Column("staffUserId", "INTEGER", true, 1, null, 1))
        expectedStaffMap.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null, 1))
        expectedStaffMap.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        val expectedStaffIndices = LinkedHashSet<TableInfo.Index>()
        val expectedStaff = TableInfo("EbStaffEntity", expectedStaffMap, LinkedHashSet(), expectedStaffIndices)
        val actualStaff = TableInfo.Companion.read(connection, "EbStaffEntity")
        if (expectedStaff != actualStaff) {
            return ValidationResult(false, "EbStaffEntity(com.jalletia.one.obtavo.model.entity.EbStaffEntity).\n Expected:\n$expectedStaff\n Found:\n$actualStaff")
        }
        val expectedRemotePageMap = mutableMapOf<String, TableInfo.Column>()
        expectedRemotePageMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        expectedRemotePageMap.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        val expectedRemotePageIndices = LinkedHashSet<TableInfo.Index>()
        val expectedRemotePage = TableInfo("EbStaffStatusRemotePageEntity", expectedRemotePageMap, LinkedHashSet(), expectedRemotePageIndices)
        val actualRemotePage = TableInfo.Companion.read(connection, "EbStaffStatusRemotePageEntity")
        if (expectedRemotePage != actualRemotePage) {
            return ValidationResult(false, "EbStaffStatusRemotePageEntity(com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity).\n Expected:\n$expectedRemotePage\n Found:\n$actualRemotePage")
        }
        // Reached only when all three tables match their expected metadata.
        return ValidationResult(true, null)
    }
}
