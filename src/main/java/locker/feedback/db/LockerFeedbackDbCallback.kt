/*
 * Creates, drops and checks the schema of the feedback database while Room opens it. A new
 * database gets both entity tables plus room_master_table, which holds the identity hash given to
 * the constructor. An existing database is checked column by column against the expected layout,
 * and the first table that differs makes validation fail with both layouts in the message. Opening
 * starts the database's invalidation tracker, which paging sources rely on to reload after writes.
 */
package locker.feedback.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDatabase_Impl

/**
 * Schema version 3; the first hash must equal the one written into room_master_table below.
 */
class LockerFeedbackDbCallback(private val database: BelbeToFeedbackInfoDatabase_Impl) : RoomOpenDelegate(3,"cb3e55f6535e85ce341830f8da6f581f","e93432d4c36629619cd0311ecd45d0f8" ) {
    override fun createAllTables(connection: SQLiteConnection) {
        // Primary key on id; status and jsonData are the only nullable columns, matching the
        // validation below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locker_request_feedback_info_db_entity` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `officeCentreId` INTEGER NOT NULL, `status` TEXT, `jsonData` TEXT, PRIMARY KEY(`id`))")
        // The page table is keyed by a text id, unlike the numeric id of the feedback table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BelbeToFeedbackInfoRemotePageEntity` (`status` TEXT, `id` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwritten on each create.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb3e55f6535e85ce341830f8da6f581f')")
    }

    /**
     * Drops only the two entity tables; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `locker_request_feedback_info_db_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `BelbeToFeedbackInfoRemotePageEntity`")
    }

    @Suppress("EmptyMethod")
    public override fun onCreate(connection: SQLiteConnection): Unit { }

    /**
     * Without the tracker, table changes would not reach observers such as
     * FeedbackObservableQuery.
     */
    public override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    @Suppress("EmptyMethod")
    public override fun onPostMigrate(connection: SQLiteConnection): Unit { }

    /**
     * Removes FTS sync triggers before a migration runs; neither table here is an FTS table.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsBelbeToFeedbackInfoDbEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, notNull and primary-key position; 1 marks id as the only
        // key column, and 0 means a column is not part of the key.
        _columnsBelbeToFeedbackInfoDbEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoDbEntity.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoDbEntity.put("officeCentreId", TableInfo.Column("officeCentreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoDbEntity.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoDbEntity.put("jsonData", TableInfo.Column("jsonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBelbeToFeedbackInfoDbEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBelbeToFeedbackInfoDbEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBelbeToFeedbackInfoDbEntity: TableInfo = TableInfo("locker_request_feedback_info_db_entity", _columnsBelbeToFeedbackInfoDbEntity, _foreignKeysBelbeToFeedbackInfoDbEntity, _indicesBelbeToFeedbackInfoDbEntity)
        val _existingBelbeToFeedbackInfoDbEntity: TableInfo = TableInfo.read(connection, "locker_request_feedback_info_db_entity")
        // TableInfo equality compares columns, foreign keys and indices; both expected sets here
        // are empty.
        if (!_infoBelbeToFeedbackInfoDbEntity.equals(_existingBelbeToFeedbackInfoDbEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "locker_request_feedback_info_db_entity(com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity).\n"
                    + " Expected:\n" + _infoBelbeToFeedbackInfoDbEntity + "\n"
                    + " Found:\n" + _existingBelbeToFeedbackInfoDbEntity)
        }
        // Reached only when the first table matched, so at most one mismatch is reported.
        val _columnsBelbeToFeedbackInfoRemotePageEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBelbeToFeedbackInfoRemotePageEntity.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoRemotePageEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelbeToFeedbackInfoRemotePageEntity.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBelbeToFeedbackInfoRemotePageEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBelbeToFeedbackInfoRemotePageEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBelbeToFeedbackInfoRemotePageEntity: TableInfo = TableInfo("BelbeToFeedbackInfoRemotePageEntity", _columnsBelbeToFeedbackInfoRemotePageEntity, _foreignKeysBelbeToFeedbackInfoRemotePageEntity, _indicesBelbeToFeedbackInfoRemotePageEntity)
        val _existingBelbeToFeedbackInfoRemotePageEntity: TableInfo = TableInfo.read(connection, "BelbeToFeedbackInfoRemotePageEntity")
        if (!_infoBelbeToFeedbackInfoRemotePageEntity.equals(_existingBelbeToFeedbackInfoRemotePageEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "BelbeToFeedbackInfoRemotePageEntity(com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity).\n"
                    + " Expected:\n" + _infoBelbeToFeedbackInfoRemotePageEntity + "\n"
                    + " Found:\n" + _existingBelbeToFeedbackInfoRemotePageEntity)
        }
        // Both tables matched the expected layout.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
