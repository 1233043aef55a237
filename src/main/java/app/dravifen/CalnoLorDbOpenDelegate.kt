/*
 * Describes the Room schema, version 1, of a database with two tables:
 * season_parking_info_db_entity and CalnoLorInfoRemotePageEntity. createAllTables() builds both
 * tables and records the identity hash. onValidateSchema() compares the expected layout of each
 * table with the layout read from the live connection. onOpen() hands the connection to the
 * database's invalidation tracker. dropAllTables() and onPreMigrate() only remove things, and
 * onCreate() and onPostMigrate() do nothing.
 */
package app.dravifen

import androidx.room.RoomOpenDelegate
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first string passed to RoomOpenDelegate is the same hash that createAllTables() writes into room_master_table, so the
 * two literals must be changed together.
 */
class CalnoLorDbOpenDelegate(val database: CalnoLorInfoDatabase_Impl) :
    RoomOpenDelegate(
        1,
        "426ab96ee42a79743618c39057e82943",
        "f775a8ef87117dc2764e53d3d6d8b227"
    ) {
    /**
     * Creates both entity tables and room_master_table, then writes the hash into that table.
     * Every statement uses IF NOT EXISTS or OR REPLACE, so running it again on the same connection
     * raises no error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an already present table untouched, even one with an older layout;
        // the comparison in onValidateSchema() is what reports that case.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `season_parking_info_db_entity` " +
                "(`id` TEXT NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`officeCentreId` INTEGER NOT NULL, " +
                "`sortDirection` TEXT NOT NULL, " +
                "`tab` TEXT NOT NULL, " +
                "`jsonData` TEXT, " +
                "PRIMARY KEY(`id`))",
        )
        // This is the page table. It is keyed by a text id, and both tab and page are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CalnoLorInfoRemotePageEntity` " +
                "(`id` TEXT NOT NULL, " +
                "`tab` TEXT NOT NULL, " +
                "`page` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // The row id is fixed at 42 and OR REPLACE overwrites it, so the master table holds a
        // single hash row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                " VALUES(42, '426ab96ee42a79743618c39057e82943')"
        )
    }

    /**
     * Drops only the two entity tables and leaves room_master_table in place. IF EXISTS makes a
     * missing table a no-op.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `season_parking_info_db_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `CalnoLorInfoRemotePageEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Passes this open connection on, so the database's invalidation tracker is set up each
        // time the database opens.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step and removes FTS sync triggers through the Room helper.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the tables in order and returns a failure for the first one that does not match. So
     * when season_parking_info_db_entity differs, the page table is not read at all. The message
     * names the table and its entity class, then prints the expected and found TableInfo.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCalnoLorInfoDbEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A primary-key position of 1 appears only on id, and notNull false only on jsonData, the
        // one nullable column; keep both in step with the CREATE statement in createAllTables().
        _columnsCalnoLorInfoDbEntity["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        // Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. For example, userId is INTEGER, required, outside the key and has no
        // default.
        _columnsCalnoLorInfoDbEntity["userId"] = TableInfo.Column("userId", "INTEGER", true, 0, null, 1)
        _columnsCalnoLorInfoDbEntity["officeCentreId"] =
            TableInfo.Column("officeCentreId", "INTEGER", true, 0, null, 1)
        _columnsCalnoLorInfoDbEntity["sortDirection"] =
            TableInfo.Column("sortDirection", "TEXT", true, 0, null, 1)
        _columnsCalnoLorInfoDbEntity["tab"] = TableInfo.Column("tab", "TEXT", true, 0, null, 1)
        _columnsCalnoLorInfoDbEntity["jsonData"] = TableInfo.Column("jsonData", "TEXT", false, 0, null, 1)
        // No indices and no foreign keys are expected, so both sets are empty.
        val _indicesCalnoLorInfoDbEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCalnoLorInfoDbEntity: TableInfo =
            TableInfo(
                "season_parking_info_db_entity",
                _columnsCalnoLorInfoDbEntity,
                mutableSetOf(),
                _indicesCalnoLorInfoDbEntity
            )
        val _existingCalnoLorInfoDbEntity: TableInfo =
            TableInfo.read(connection, "season_parking_info_db_entity")
        // TableInfo equality compares the table name and its columns, so a renamed, retyped or
        // newly nullable column fails here.
        if (!_infoCalnoLorInfoDbEntity.equals(_existingCalnoLorInfoDbEntity)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "season_parking_info_db_entity(com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity).\n" +
                    " Expected:\n" +
                    _infoCalnoLorInfoDbEntity +
                    "\n" +
                    " Found:\n" +
                    _existingCalnoLorInfoDbEntity
            )
        }
        val _columnsCalnoLorInfoRemotePageEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCalnoLorInfoRemotePageEntity["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        _columnsCalnoLorInfoRemotePageEntity["tab"] = TableInfo.Column("tab", "TEXT", true, 0, null, 1)
        _columnsCalnoLorInfoRemotePageEntity["page"] = TableInfo.Column("page", "INTEGER", true, 0, null, 1)
        val _indicesCalnoLorInfoRemotePageEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCalnoLorInfoRemotePageEntity: TableInfo =
            TableInfo(
                "CalnoLorInfoRemotePageEntity", _columnsCalnoLorInfoRemotePageEntity,
                    mutableSetOf(),
                _indicesCalnoLorInfoRemotePageEntity
            )
        val _existingCalnoLorInfoRemotePageEntity: TableInfo =
            TableInfo.read(connection, "CalnoLorInfoRemotePageEntity")
        if (!_infoCalnoLorInfoRemotePageEntity.equals(
                _existingCalnoLorInfoRemotePageEntity
            )
        ) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CalnoLorInfoRemotePageEntity(com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity).\n" +
                    " Expected:\n" +
                    _infoCalnoLorInfoRemotePageEntity +
                    "\n" +
                    " Found:\n" +
                    _existingCalnoLorInfoRemotePageEntity
            )
        }
        // Success is returned only when both tables matched, and it carries a null message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
