package app.invitation.db

import androidx.room.m_2
import app.cart.dao.MapPutHelper
import com.jalletia.one.event.db.EventInvitationDetailsDatabase_Impl
import o7.n_2
import util.RecurringFragmentHost

/**
 * The first hash argument must equal the identity_hash literal that a writes into
 * room_master_table.
 */
class EventInvitationDatabaseCallback(
    val `$database`: EventInvitationDetailsDatabase_Impl,
) : m_2(1, "0ccdb98369adae00be3761aefe4de24e", "78194b77216cc035b6f4017947cadb74") {
    override fun c(connection: r7.b_2) {
    }

    override fun e(connection: r7.b_2) {
    }

    override fun f(connection: r7.b_2) {
        o7.b_2.b(connection)
    }

    override fun d(connection: r7.b_2) {
        `$database`.t(connection)
    }

    override fun a(connection: r7.b_2) {
        // id is the PRIMARY KEY in both tables, which the DAO's upserts rely on to replace rows by
        // id.
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `event_invitation_details_response_db_entity` (`id` TEXT NOT NULL, `userUuid` TEXT NOT NULL, `officeCentreUuid` TEXT NOT NULL, `searchStatus` TEXT NOT NULL, `jsonData` TEXT, PRIMARY KEY(`id`))")
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `EventInvitationDetailsRemotePageEntity` (`id` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This literal must stay identical to the first hash passed to the constructor.
        r7.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ccdb98369adae00be3761aefe4de24e')")
    }

    override fun b(connection: r7.b_2) {
        // Only the two entity tables are dropped. room_master_table is left in place.
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `event_invitation_details_response_db_entity`")
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `EventInvitationDetailsRemotePageEntity`")
    }

    /**
     * Builds the expected layout of each table and compares it with what the connection reports.
     * The first mismatch returns false with both layouts in the message, and only a full match
     * returns true.
     */
    override fun g(connection: r7.b_2): m_2.a_2 {
        val _columnsEventInvitationDetailsResponseDbEntity: LinkedHashMap<String, n_2.a_2> = LinkedHashMap()
        // Entries must mirror the CREATE TABLE columns, types and NOT NULL flags in a. Any
        // difference fails validation.
        _columnsEventInvitationDetailsResponseDbEntity.put("id",
                n_2.a_2("id", 1, 1, "TEXT", true, null))
        _columnsEventInvitationDetailsResponseDbEntity.put("userUuid",
                n_2.a_2("userUuid", 0, 1, "TEXT", true, null))
        _columnsEventInvitationDetailsResponseDbEntity.put("officeCentreUuid",
                n_2.a_2("officeCentreUuid", 0, 1, "TEXT", true, null))
        _columnsEventInvitationDetailsResponseDbEntity.put("searchStatus",
                n_2.a_2("searchStatus", 0, 1, "TEXT", true, null))
        // Adds the last column and yields the (empty) foreign key set
        val _foreignKeysEventInvitationDetailsResponseDbEntity = MapPutHelper.putEntry(_columnsEventInvitationDetailsResponseDbEntity,
                "jsonData",
                n_2.a_2("jsonData", 0, 1, "TEXT", false, null))
        val _indicesEventInvitationDetailsResponseDbEntity: LinkedHashSet<n_2.d_2> = LinkedHashSet()
        val _infoEventInvitationDetailsResponseDbEntity: n_2 =
                n_2("event_invitation_details_response_db_entity", _columnsEventInvitationDetailsResponseDbEntity, _foreignKeysEventInvitationDetailsResponseDbEntity, _indicesEventInvitationDetailsResponseDbEntity)
        val _existingEventInvitationDetailsResponseDbEntity: n_2 =
                n_2.b_2.a(connection, "event_invitation_details_response_db_entity")
        // The response table is checked first. A mismatch there returns before the remote page
        // table is examined.
        if (_infoEventInvitationDetailsResponseDbEntity != _existingEventInvitationDetailsResponseDbEntity) {
            return m_2.a_2(false, RecurringFragmentHost.describeMismatch("event_invitation_details_response_db_entity(com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity).\n Expected:\n", _infoEventInvitationDetailsResponseDbEntity, "\n" + " Found:\n", _existingEventInvitationDetailsResponseDbEntity))
        }
        val _columnsEventInvitationDetailsRemotePageEntity: LinkedHashMap<String, n_2.a_2> = LinkedHashMap()
        _columnsEventInvitationDetailsRemotePageEntity.put("id",
                n_2.a_2("id", 1, 1, "TEXT", true, null))
        val _foreignKeysEventInvitationDetailsRemotePageEntity = MapPutHelper.putEntry(_columnsEventInvitationDetailsRemotePageEntity,
                "page",
                n_2.a_2("page", 0, 1, "INTEGER", true, null))
        val _indicesEventInvitationDetailsRemotePageEntity: LinkedHashSet<n_2.d_2> = LinkedHashSet()
        val _infoEventInvitationDetailsRemotePageEntity: n_2 =
                n_2("EventInvitationDetailsRemotePageEntity", _columnsEventInvitationDetailsRemotePageEntity, _foreignKeysEventInvitationDetailsRemotePageEntity, _indicesEventInvitationDetailsRemotePageEntity)
        val _existingEventInvitationDetailsRemotePageEntity: n_2 =
                n_2.b_2.a(connection, "EventInvitationDetailsRemotePageEntity")
        if (_infoEventInvitationDetailsRemotePageEntity != _existingEventInvitationDetailsRemotePageEntity) {
            return m_2.a_2(false, RecurringFragmentHost.describeMismatch("EventInvitationDetailsRemotePageEntity(com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity).\n Expected:\n", _infoEventInvitationDetailsRemotePageEntity, "\n" + " Found:\n", _existingEventInvitationDetailsRemotePageEntity))
        }
        return m_2.a_2(true, null)
    }
}
