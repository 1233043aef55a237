package app.dravifen

import androidx.room.m_2
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase_Impl
import schema.SchemaUtils
import schema.TableSchema
import sqlite.DbConnection
import sqlite.SqlExecutor

/**
 * The first string passed to m_2 is the same hash that a() writes into room_master_table, so the
 * two literals must be changed together.
 */
class CalnoLorDbOpenDelegate(val database: CalnoLorInfoDatabase_Impl) :
    m_2(
        1,
        "426ab96ee42a79743618c39057e82943",
        "f775a8ef87117dc2764e53d3d6d8b227"
    ) {
    override fun a(connection: DbConnection) {
        // IF NOT EXISTS leaves an already present table untouched, even one with an older layout;
        // the comparison in g() is what reports that case.
        SqlExecutor.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS `season_parking_info_db_entity` " +
                "(`id` TEXT NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`officeCentreId` INTEGER NOT NULL, " +
                "`sortDirection` TEXT NOT NULL, " +
                "`tab` TEXT NOT NULL, " +
                "`jsonData` TEXT, " +
                "PRIMARY KEY(`id`))",
        )
        SqlExecutor.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS `CalnoLorInfoRemotePageEntity` " +
                "(`id` TEXT NOT NULL, " +
                "`tab` TEXT NOT NULL, " +
                "`page` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )
        SqlExecutor.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // The fixed id 42 is the primary key, so INSERT OR REPLACE keeps a single row and a rerun
        // overwrites the stored hash instead of adding another row.
        SqlExecutor.execute(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                " VALUES(42, '426ab96ee42a79743618c39057e82943')"
        )
    }

    /**
     * Only the two entity tables are dropped; room_master_table and its hash row stay.
     */
    override fun b(connection: DbConnection) {
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `season_parking_info_db_entity`")
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `CalnoLorInfoRemotePageEntity`")
    }

    override fun c(connection: DbConnection) {
    }

    override fun d(connection: DbConnection) {
        database.t(connection)
    }

    override fun e(connection: DbConnection) {
    }

    override fun f(connection: DbConnection) {
        SchemaUtils.finishMigration(connection)
    }

    /**
     * Tables are checked in order and the first mismatch is returned, so the second table is only
     * read when the first one matches.
     */
    override fun g(connection: DbConnection): m_2.a_2 {
        val _columnsCalnoLorInfoDbEntity: MutableMap<String, TableSchema.Column> = mutableMapOf()
        // A 1 in the second argument appears only on id, the primary key, and false in the fifth
        // only on jsonData, the one nullable column; keep both in step with the CREATE statement
        // in a().
        _columnsCalnoLorInfoDbEntity["id"] = TableSchema.Column("id", 1, 1, "TEXT", true, null)
        _columnsCalnoLorInfoDbEntity["userId"] = TableSchema.Column("userId", 0, 1, "INTEGER", true, null)
        _columnsCalnoLorInfoDbEntity["officeCentreId"] =
            TableSchema.Column("officeCentreId", 0, 1, "INTEGER", true, null)
        _columnsCalnoLorInfoDbEntity["sortDirection"] =
            TableSchema.Column("sortDirection", 0, 1, "TEXT", true, null)
        _columnsCalnoLorInfoDbEntity["tab"] = TableSchema.Column("tab", 0, 1, "TEXT", true, null)
        _columnsCalnoLorInfoDbEntity["jsonData"] = TableSchema.Column("jsonData", 0, 1, "TEXT", false, null)
        val _indicesCalnoLorInfoDbEntity: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoCalnoLorInfoDbEntity: TableSchema =
            TableSchema(
                "season_parking_info_db_entity",
                _columnsCalnoLorInfoDbEntity,
                mutableSetOf(),
                _indicesCalnoLorInfoDbEntity
            )
        val _existingCalnoLorInfoDbEntity: TableSchema =
            TableSchema.Reader.read(connection, "season_parking_info_db_entity")
        // Both the expected and the found layouts go into the message, so a mismatch can be read
        // from it directly.
        if (!_infoCalnoLorInfoDbEntity.equals(_existingCalnoLorInfoDbEntity)) {
            return m_2.a_2(
                false,
                "season_parking_info_db_entity(com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity).\n" +
                    " Expected:\n" +
                    _infoCalnoLorInfoDbEntity +
                    "\n" +
                    " Found:\n" +
                    _existingCalnoLorInfoDbEntity
            )
        }
        val _columnsCalnoLorInfoRemotePageEntity: MutableMap<String, TableSchema.Column> = mutableMapOf()
        _columnsCalnoLorInfoRemotePageEntity["id"] = TableSchema.Column("id", 1, 1, "TEXT", true, null)
        _columnsCalnoLorInfoRemotePageEntity["tab"] = TableSchema.Column("tab", 0, 1, "TEXT", true, null)
        _columnsCalnoLorInfoRemotePageEntity["page"] = TableSchema.Column("page", 0, 1, "INTEGER", true, null)
        val _indicesCalnoLorInfoRemotePageEntity: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoCalnoLorInfoRemotePageEntity: TableSchema =
            TableSchema(
                "CalnoLorInfoRemotePageEntity", _columnsCalnoLorInfoRemotePageEntity,
                    mutableSetOf(),
                _indicesCalnoLorInfoRemotePageEntity
            )
        val _existingCalnoLorInfoRemotePageEntity: TableSchema =
            TableSchema.Reader.read(connection, "CalnoLorInfoRemotePageEntity")
        if (!_infoCalnoLorInfoRemotePageEntity.equals(
                _existingCalnoLorInfoRemotePageEntity
            )
        ) {
            return m_2.a_2(
                false,
                "CalnoLorInfoRemotePageEntity(com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity).\n" +
                    " Expected:\n" +
                    _infoCalnoLorInfoRemotePageEntity +
                    "\n" +
                    " Found:\n" +
                    _existingCalnoLorInfoRemotePageEntity
            )
        }
        // Reached only when both tables match.
        return m_2.a_2(true, null)
    }
}
