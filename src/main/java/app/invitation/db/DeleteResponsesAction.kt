package app.invitation.db

class DeleteResponsesAction(
    val userUuid: String,
    val officeCentreUuid: String,
    val searchStatus: String
) : Function1<r7.b_2, Unit> {
    override fun invoke(_connection: r7.b_2) {
        val _sql =
            "DELETE FROM event_invitation_details_response_db_entity WHERE userUuid = ? AND officeCentreUuid = ? AND searchStatus = ?"
        val _stmt = _connection.k0(_sql)
        try {
            // Indexes must follow the placeholder order in the DELETE: userUuid, then
            // officeCentreUuid, then searchStatus.
            var _argIndex = 1
            _stmt.m(_argIndex, userUuid)
            _argIndex = 2
            _stmt.m(_argIndex, officeCentreUuid)
            _argIndex = 3
            _stmt.m(_argIndex, searchStatus)
            _stmt.g0()
        } finally {
            _stmt.close()
        }
    }
 }
