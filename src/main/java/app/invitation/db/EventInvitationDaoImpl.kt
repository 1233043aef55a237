package app.invitation.db

import androidx.room.RoomDatabase
import app.callbacks2.TextInputBinding
import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import g7.a0_2
import g7.i_2
import g7.k_2
import g7.m_2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
/**
 * Bound values are positional. Each adapter's order must stay in step with its SQL column list and
 * with the CREATE TABLE statements in EventInvitationDatabaseCallback.
 */
public class EventInvitationDaoImpl(
    __db: RoomDatabase,
) : EventInvitationDao {
    public val __db: RoomDatabase

    public val __upsertAdapterOfEventInvitationDetailsResponseDbEntity:
            m_2<EventInvitationDetailsResponseDbEntity>

    public val __upsertAdapterOfEventInvitationDetailsRemotePageEntity:
            m_2<EventInvitationDetailsRemotePageEntity>

    init {
        this.__db = __db
        // Each adapter pairs an INSERT with an UPDATE keyed on id. Together they provide the
        // upsert behaviour declared on the DAO.
        this.__upsertAdapterOfEventInvitationDetailsResponseDbEntity = m_2(
                object : k_2<EventInvitationDetailsResponseDbEntity>() {
                    override fun b(): String =
                            "INSERT INTO `event_invitation_details_response_db_entity` (`id`,`userUuid`,`officeCentreUuid`,`searchStatus`,`jsonData`) VALUES (?,?,?,?,?)"

                    override fun a(statement: r7.d_2,
                            entity: EventInvitationDetailsResponseDbEntity) {
                        statement.m(1, entity.id)
                        statement.m(2, entity.userUuid)
                        statement.m(3, entity.officeCentreUuid)
                        statement.m(4, entity.searchStatus)
                        val _tmpJsonData: String? = entity.jsonData
                        // jsonData is the only nullable column, so a null value gets its own
                        // branch instead of being bound as text.
                        if (_tmpJsonData == null) {
                            statement.f(5)
                        } else {
                            statement.m(5, _tmpJsonData)
                        }
                    }
                },
                object : i_2<EventInvitationDetailsResponseDbEntity>() {
                    override fun b(): String =
                            "UPDATE `event_invitation_details_response_db_entity` SET `id` = ?,`userUuid` = ?,`officeCentreUuid` = ?,`searchStatus` = ?,`jsonData` = ? WHERE `id` = ?"

                    override fun a(statement: r7.d_2,
                            entity: EventInvitationDetailsResponseDbEntity) {
                        statement.m(1, entity.id)
                        statement.m(2, entity.userUuid)
                        statement.m(3, entity.officeCentreUuid)
                        statement.m(4, entity.searchStatus)
                        val _tmpJsonData: String? = entity.jsonData
                        if (_tmpJsonData == null) {
                            statement.f(5)
                        } else {
                            statement.m(5, _tmpJsonData)
                        }
                        // The sixth value fills WHERE `id`. It repeats entity.id, so an update
                        // never moves a row to another key.
                        statement.m(6, entity.id)
                    }
                })
        this.__upsertAdapterOfEventInvitationDetailsRemotePageEntity = m_2(
                object : k_2<EventInvitationDetailsRemotePageEntity>() {
                    override fun b(): String =
                            "INSERT INTO `EventInvitationDetailsRemotePageEntity` (`id`,`page`) VALUES (?,?)"

                    override fun a(statement: r7.d_2,
                            entity: EventInvitationDetailsRemotePageEntity) {
                        statement.m(1, entity.id)
                        // page is bound as a Long to match the INTEGER NOT NULL column.
                        statement.d(2, entity.page)
                    }
                },
                object : i_2<EventInvitationDetailsRemotePageEntity>() {
                    override fun b(): String =
                            "UPDATE `EventInvitationDetailsRemotePageEntity` SET `id` = ?,`page` = ? WHERE `id` = ?"

                    override fun a(statement: r7.d_2,
                            entity: EventInvitationDetailsRemotePageEntity) {
                        statement.m(1, entity.id)
                        statement.d(2, entity.page)
                        // The third value fills WHERE `id` with the same id as the first.
                        statement.m(3, entity.id)
                    }
                })
    }

    public override fun insertAll(entries: ArrayList<EventInvitationDetailsResponseDbEntity>) {
        // Writes here pass false, true. The reads in findRemotePage and ResponsesLiveData pass
        // true, false.
        o7.b_2.d(__db, false, true, TextInputBinding(1, this, entries))
    }

    public override suspend fun insertRemotePage(remotePage: EventInvitationDetailsRemotePageEntity) {
        o7.b_2.e(__db, InsertRemotePageAction(this, remotePage), false, true)
    }

    public override fun deleteResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String,
    ) {
        o7.b_2.d(__db, false, true, DeleteResponsesAction(userUuid,
                officeCentreUuid, searchStatus))
    }

    public override fun observeResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String,
    ): ResponsesLiveData {
        val _sql: String =
                "SELECT * FROM event_invitation_details_response_db_entity WHERE userUuid = ? AND officeCentreUuid = ? AND searchStatus = ?"
        // The table name passed last must be the table named in the SELECT above.
        return ResponsesLiveData(
             a0_2(_sql, ResponseQueryBinder(userUuid, officeCentreUuid,
                searchStatus)), this, __db, "event_invitation_details_response_db_entity")

    }

    public override suspend fun findRemotePage(id: String): EventInvitationDetailsRemotePageEntity? =
            o7.b_2.e(__db, SelectRemotePageById(id), true, false)
}
