/*
 * Upserts one remote page row through the DAO's page adapter on the connection it is given, as the
 * block insertRemotePage runs in a write transaction.
 */
package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import androidx.sqlite.SQLiteConnection

class InsertRemotePageAction(
    val `$this`: EventInvitationDaoImpl,
    val remotePage: EventInvitationDetailsRemotePageEntity
) :
        Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        `$this`.__upsertAdapterOfEventInvitationDetailsRemotePageEntity.upsert(_connection, remotePage)
    }
 }
