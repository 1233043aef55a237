/*
 * Deletes every cached response row matching a user, office centre and search status, as the block
 * EventInvitationDaoImpl.deleteResponses runs. Values bind in the order of the three placeholders,
 * and finally closes the statement even if binding or stepping throws.
 */
package app.invitation.db

import androidx.sqlite.SQLiteConnection

class DeleteResponsesAction(
    val userUuid: String,
    val officeCentreUuid: String,
    val searchStatus: String
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql =
            "DELETE FROM event_invitation_details_response_db_entity WHERE userUuid = ? AND officeCentreUuid = ? AND searchStatus = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, userUuid)
            _argIndex = 2
            _stmt.bindText(_argIndex, officeCentreUuid)
            _argIndex = 3
            _stmt.bindText(_argIndex, searchStatus)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
 }
