/*
 * Tells Room how to create, open, migrate and check version 1 of the invitation schema.
 * createAllTables builds both entity tables plus room_master_table and stores an identity hash
 * equal to the first hash given to the constructor. onValidateSchema builds the expected TableInfo
 * for each table, reads the live table and fails on the first mismatch. onOpen connects the
 * database's invalidation tracker to the connection.
 */
package app.invitation.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.cart.dao.MapPutHelper
import com.jalletia.one.event.db.EventInvitationDetailsDatabase_Impl
import com.jalletia.one.view.activity.RecurringFragmentHost

class EventInvitationDatabaseCallback(
    val `$database`: EventInvitationDetailsDatabase_Impl,
) : RoomOpenDelegate(1, "0ccdb98369adae00be3761aefe4de24e", "78898f682dba24a14c702de9ec56c39e") {
    /**
     * Left empty, so no rows are seeded after the tables are created.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops any FTS sync triggers before a migration starts.
        dropFtsSyncTriggers(connection)
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection; ResponsesLiveData relies on it to be
        // invalidated when the response table changes.
        `$database`.initInvalidationTracker(connection)
    }

    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes a repeat call harmless; id is the only key, so there is one row per
        // id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event_invitation_details_response_db_entity` (`id` TEXT NOT NULL, `userUuid` TEXT NOT NULL, `officeCentreUuid` TEXT NOT NULL, `searchStatus` TEXT NOT NULL, `jsonData` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventInvitationDetailsRemotePageEntity` (`id` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room reads the identity hash kept here on open to confirm that the file matches this
        // delegate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash must equal the first constructor argument; INSERT OR REPLACE keeps a
        // single row for this fixed id.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ccdb98369adae00be3761aefe4de24e')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the two entity tables; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `event_invitation_details_response_db_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `EventInvitationDetailsRemotePageEntity`")
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEventInvitationDetailsResponseDbEntity: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 marks id as
        // the key, 0 elsewhere) and default value (none).
        _columnsEventInvitationDetailsResponseDbEntity.put("id",
                TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsEventInvitationDetailsResponseDbEntity.put("userUuid",
                TableInfo.Column("userUuid", "TEXT", true, 0, null, 1))
        _columnsEventInvitationDetailsResponseDbEntity.put("officeCentreUuid",
                TableInfo.Column("officeCentreUuid", "TEXT", true, 0, null, 1))
        _columnsEventInvitationDetailsResponseDbEntity.put("searchStatus",
                TableInfo.Column("searchStatus", "TEXT", true, 0, null, 1))
        // Adds the last column and yields the (empty) foreign key set
        val _foreignKeysEventInvitationDetailsResponseDbEntity = MapPutHelper.putEntry(_columnsEventInvitationDetailsResponseDbEntity,
                "jsonData",
                TableInfo.Column("jsonData", "TEXT", false, 0, null, 1))
        // No indices are expected, so the live table must have none for the comparison to pass.
        val _indicesEventInvitationDetailsResponseDbEntity: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
        val _infoEventInvitationDetailsResponseDbEntity: TableInfo =
                TableInfo("event_invitation_details_response_db_entity", _columnsEventInvitationDetailsResponseDbEntity, _foreignKeysEventInvitationDetailsResponseDbEntity, _indicesEventInvitationDetailsResponseDbEntity)
        val _existingEventInvitationDetailsResponseDbEntity: TableInfo =
                TableInfo.Companion.read(connection, "event_invitation_details_response_db_entity")
        // TableInfo equality covers name, columns, foreign keys and indices. Any difference, such
        // as jsonData becoming NOT NULL, returns failure with both descriptions.
        if (_infoEventInvitationDetailsResponseDbEntity != _existingEventInvitationDetailsResponseDbEntity) {
            // Returning here skips the second table, so only the first mismatch is reported.
            return RoomOpenDelegate.ValidationResult(false, "event_invitation_details_response_db_entity(com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity).\n Expected:\n" + _infoEventInvitationDetailsResponseDbEntity + "\n" + " Found:\n" + _existingEventInvitationDetailsResponseDbEntity)
        }
        val _columnsEventInvitationDetailsRemotePageEntity: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEventInvitationDetailsRemotePageEntity.put("id",
                TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // page is INTEGER NOT NULL, matching the bindLong calls in the DAO adapters.
        val _foreignKeysEventInvitationDetailsRemotePageEntity = MapPutHelper.putEntry(_columnsEventInvitationDetailsRemotePageEntity,
                "page",
                TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        val _indicesEventInvitationDetailsRemotePageEntity: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
        val _infoEventInvitationDetailsRemotePageEntity: TableInfo =
                TableInfo("EventInvitationDetailsRemotePageEntity", _columnsEventInvitationDetailsRemotePageEntity, _foreignKeysEventInvitationDetailsRemotePageEntity, _indicesEventInvitationDetailsRemotePageEntity)
        val _existingEventInvitationDetailsRemotePageEntity: TableInfo =
                TableInfo.Companion.read(connection, "EventInvitationDetailsRemotePageEntity")
        if (_infoEventInvitationDetailsRemotePageEntity != _existingEventInvitationDetailsRemotePageEntity) {
            return RoomOpenDelegate.ValidationResult(false, "EventInvitationDetailsRemotePageEntity(com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity).\n Expected:\n" + _infoEventInvitationDetailsRemotePageEntity + "\n" + " Found:\n" + _existingEventInvitationDetailsRemotePageEntity)
        }
        // Reached only when both tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
