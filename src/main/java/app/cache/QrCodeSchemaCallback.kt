package app.cache

import androidx.room.RoomOpenDelegate
import com.jalletia.one.qr.db.QrCodeDatabase_Impl
import androidx.room.util.TableInfo
import dbutil.RoomDatabaseUtils
import java.util.LinkedHashSet
import sqlite.ConnectionUtil
import androidx.sqlite.SQLiteConnection

/**
 * Schema version 2. The first hash must equal the one written into room_master_table by
 * createAllTables.
 */
internal class QrCodeSchemaCallback(private val database: QrCodeDatabase_Impl) :
    RoomOpenDelegate(
        2,
        "67732ad366683fbb5dc6a1759e5db2c3",
        "564679e125e8e40aef6856ff373ef164"
    ) {

    /**
     * Creates all tables for this version of the schema.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Create the "qrcode" table if it doesn't exist
        ConnectionUtil.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `qrcode` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`qrCode` TEXT, " +
                    "`validFrom` INTEGER, " +
                    "`validTo` INTEGER, " +
                    "`userId` INTEGER, " +
                    "`officeCentreId` INTEGER" +
                    ")"
        )

        // Create the "room_master_table" table if it doesn't exist
        ConnectionUtil.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )

        // Insert or replace the Room identity hash into "room_master_table"
        ConnectionUtil.execSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                    "VALUES(42, '67732ad366683fbb5dc6a1759e5db2c3')"
        )
    }

    /**
     * Drops all tables for this version of the schema.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // Only qrcode is dropped; room_master_table stays and is overwritten on the next create.
        ConnectionUtil.execSql(connection, "DROP TABLE IF EXISTS `qrcode`")
    }

    override fun onCreate(connection: SQLiteConnection) {
        // No-op here
    }

    /**
     * Invoked before each migration step.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        RoomDatabaseUtils.dropFtsSyncTriggers(connection)
    }

    /**
     * Invoked after each migration step.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        // No-op here
    }

    /**
     * Called when the database is opened.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.onOpenInternal(connection)
    }

    /**
     * Validates that the actual schema matches the expected schema.
     * Returns `true` if valid, otherwise `false` plus an error message.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Expected columns for "qrcode"
        val expectedColumns = mutableMapOf<String, TableInfo.Column>().apply {
            // Each entry must mirror a column in createAllTables. Changing one side without the
            // other makes validation fail on open.
            put(
                "id",
                TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            )
            put(
                "qrCode",
                TableInfo.Column("qrCode", "TEXT", false, 0, null, 1)
            )
            put(
                "validFrom",
                TableInfo.Column("validFrom", "INTEGER", false, 0, null, 1)
            )
            put(
                "validTo",
                TableInfo.Column("validTo", "INTEGER", false, 0, null, 1)
            )
            put(
                "userId",
                TableInfo.Column("userId", "INTEGER", false, 0, null, 1)
            )
            put(
                "officeCentreId",
                TableInfo.Column("officeCentreId", "INTEGER", false, 0, null, 1)
            )
        }

        // Foreign keys mapping (none)
        val expectedForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        // Indices mapping (none)
        val expectedIndices = LinkedHashSet<TableInfo.Index>()

        // Build the expected schema
        val expectedSchema = TableInfo("qrcode", expectedColumns, expectedForeignKeys, expectedIndices)

        // Read the actual schema from the DB
        val actualSchema = TableInfo.read(connection, "qrcode")

        // Any difference, such as an extra column or a changed type, returns false, and the
        // message shows both schemas.
        if (expectedSchema != actualSchema) {
            // If mismatch, return invalid with a diff message
            return RoomOpenDelegate.ValidationResult(
                false,
                "qrcode(com.jalletia.one.qr.model.QrCode).\n Expected:\n$expectedSchema\n Found:\n$actualSchema"
            )
        }

        // All good, return valid
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
