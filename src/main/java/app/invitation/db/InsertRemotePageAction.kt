package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity

class InsertRemotePageAction(
    val `$this`: EventInvitationDaoImpl,
    val remotePage: EventInvitationDetailsRemotePageEntity
) :
        Function1<r7.b_2, Unit> {
    override fun invoke(_connection: r7.b_2) {
        // Goes through the upsert adapter, so an existing id has its page overwritten rather than
        // rejected.
        `$this`.__upsertAdapterOfEventInvitationDetailsRemotePageEntity.c(_connection, remotePage)
    }
 }
