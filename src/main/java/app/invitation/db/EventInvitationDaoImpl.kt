/*
 * Implements EventInvitationDao on a RoomDatabase. The init block builds one upsert adapter per
 * table, and the action classes reach them through the public fields. Each DAO method wraps a
 * Function1 over an SQLiteConnection and hands it to Room's performBlocking or performSuspending.
 * Writes pass read-only false and in-transaction true, and reads pass true and false.
 * observeResponses only builds a paging source, which runs its query later.
 */
package app.invitation.db

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.RoomDatabase
import app.callbacks2.TextInputBinding
import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class EventInvitationDaoImpl(
    __db: RoomDatabase,
) : EventInvitationDao {
    /**
     * ResponsesLiveData also runs its reads on this database through dao.__db.
     */
    public val __db: RoomDatabase

    /**
     * Upserts response rows: the insert runs first, and on a uniqueness conflict over the id the
     * update below runs instead.
     */
    public val __upsertAdapterOfEventInvitationDetailsResponseDbEntity:
            EntityUpsertAdapter<EventInvitationDetailsResponseDbEntity>

    /**
     * Same insert-then-update scheme for remote page rows; InsertRemotePageAction calls it.
     */
    public val __upsertAdapterOfEventInvitationDetailsRemotePageEntity:
            EntityUpsertAdapter<EventInvitationDetailsRemotePageEntity>

    init {
        this.__db = __db
        this.__upsertAdapterOfEventInvitationDetailsResponseDbEntity = EntityUpsertAdapter(
                object : EntityInsertAdapter<EventInvitationDetailsResponseDbEntity>() {
                    // The column order here fixes bind positions 1 to 5 in bind below.
                    override fun createQuery(): String =
                            "INSERT INTO `event_invitation_details_response_db_entity` (`id`,`userUuid`,`officeCentreUuid`,`searchStatus`,`jsonData`) VALUES (?,?,?,?,?)"

                    override fun bind(statement: SQLiteStatement,
                            entity: EventInvitationDetailsResponseDbEntity) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.userUuid)
                        statement.bindText(3, entity.officeCentreUuid)
                        statement.bindText(4, entity.searchStatus)
                        val _tmpJsonData: String? = entity.jsonData
                        // jsonData is the only nullable column, so a null value is bound as SQL
                        // NULL rather than as text.
                        if (_tmpJsonData == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpJsonData)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<EventInvitationDetailsResponseDbEntity>() {
                    // Rewrites every column of the row whose id matches; id is set too, to the
                    // same value.
                    override fun createQuery(): String =
                            "UPDATE `event_invitation_details_response_db_entity` SET `id` = ?,`userUuid` = ?,`officeCentreUuid` = ?,`searchStatus` = ?,`jsonData` = ? WHERE `id` = ?"

                    override fun bind(statement: SQLiteStatement,
                            entity: EventInvitationDetailsResponseDbEntity) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.userUuid)
                        statement.bindText(3, entity.officeCentreUuid)
                        statement.bindText(4, entity.searchStatus)
                        val _tmpJsonData: String? = entity.jsonData
                        if (_tmpJsonData == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpJsonData)
                        }
                        // Position 6 is the WHERE placeholder, so the id is bound twice: once as
                        // the new value and once as the key.
                        statement.bindText(6, entity.id)
                    }
                })
        this.__upsertAdapterOfEventInvitationDetailsRemotePageEntity = EntityUpsertAdapter(
                object : EntityInsertAdapter<EventInvitationDetailsRemotePageEntity>() {
                    override fun createQuery(): String =
                            "INSERT INTO `EventInvitationDetailsRemotePageEntity` (`id`,`page`) VALUES (?,?)"

                    override fun bind(statement: SQLiteStatement,
                            entity: EventInvitationDetailsRemotePageEntity) {
                        statement.bindText(1, entity.id)
                        // page is a Long and is bound into the INTEGER column.
                        statement.bindLong(2, entity.page)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<EventInvitationDetailsRemotePageEntity>() {
                    override fun createQuery(): String =
                            "UPDATE `EventInvitationDetailsRemotePageEntity` SET `id` = ?,`page` = ? WHERE `id` = ?"

                    override fun bind(statement: SQLiteStatement,
                            entity: EventInvitationDetailsRemotePageEntity) {
                        statement.bindText(1, entity.id)
                        statement.bindLong(2, entity.page)
                        // The third placeholder is the WHERE key, again the entity's id.
                        statement.bindText(3, entity.id)
                    }
                })
    }

    public override fun insertAll(entries: ArrayList<EventInvitationDetailsResponseDbEntity>) {
        // Blocks the calling thread until the write transaction around the TextInputBinding block
        // ends.
        performBlocking(__db, false, true, TextInputBinding(1, this, entries))
    }

    public override suspend fun insertRemotePage(remotePage: EventInvitationDetailsRemotePageEntity) {
        // Suspends instead of blocking; the upsert still runs in a write transaction.
        performSuspending(__db, false, true, InsertRemotePageAction(this, remotePage))
    }

    public override fun deleteResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String,
    ) {
        // Removes only rows matching all three values; a row that differs in any one of them
        // stays.
        performBlocking(__db, false, true, DeleteResponsesAction(userUuid,
                officeCentreUuid, searchStatus))
    }

    public override fun observeResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String,
    ): ResponsesLiveData {
        // ResponseQueryBinder fills these placeholders in the order userUuid, officeCentreUuid,
        // searchStatus.
        val _sql: String =
                "SELECT * FROM event_invitation_details_response_db_entity WHERE userUuid = ? AND officeCentreUuid = ? AND searchStatus = ?"
        // The table name passed last makes the paging source invalidate itself when that table
        // changes, so a new source is needed after inserts or deletes.
        return ResponsesLiveData(
             RoomRawQuery(_sql, ResponseQueryBinder(userUuid, officeCentreUuid,
                searchStatus)), this, __db, "event_invitation_details_response_db_entity")

    }

    /**
     * Runs read-only and outside a transaction; yields null when no row matches.
     */
    public override suspend fun findRemotePage(id: String): EventInvitationDetailsRemotePageEntity? =
            performSuspending(__db, true, false, SelectRemotePageById(id))
}
