/*
 * Room DAO for cached invitation responses and their remote page markers. EventInvitationDaoImpl
 * implements it with its own SQL strings, so any query changed here must be changed there too.
 * Response writes and deletes block, while the page upsert and lookup suspend.
 */
package app.invitation.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity

@Dao
interface EventInvitationDao {
    /**
     * Inserts each entry, or updates the row when its id already exists.
     */
    @Upsert
    fun insertAll(entries: ArrayList<EventInvitationDetailsResponseDbEntity>)

    @Upsert
    suspend fun insertRemotePage(remotePage: EventInvitationDetailsRemotePageEntity)

    @Query(
        "DELETE FROM event_invitation_details_response_db_entity " +
                "WHERE userUuid = :userUuid AND officeCentreUuid = :officeCentreUuid AND searchStatus = :searchStatus"
    )
    fun deleteResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String
    )

    @Query(
        "SELECT * FROM event_invitation_details_response_db_entity " +
                "WHERE userUuid = :userUuid AND officeCentreUuid = :officeCentreUuid AND searchStatus = :searchStatus"
    )
    fun observeResponses(
        userUuid: String,
        officeCentreUuid: String,
        searchStatus: String
    ): ResponsesLiveData

    /**
     * Returns null when no page row has this id.
     */
    @Query("SELECT * FROM EventInvitationDetailsRemotePageEntity WHERE id = :id")
    suspend fun findRemotePage(id: String): EventInvitationDetailsRemotePageEntity?
}
