package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import o7.k_2

class SelectRemotePageById(
    val id: String
) : Function1<r7.b_2, EventInvitationDetailsRemotePageEntity?> {
    override fun invoke(_connection: r7.b_2): EventInvitationDetailsRemotePageEntity? {
        val _sql = "SELECT * FROM EventInvitationDetailsRemotePageEntity WHERE id = ?"
        val _stmt = _connection.k0(_sql)
        // The finally closes the statement on the found path, the not-found path and when reading
        // throws.
        try {
            var _argIndex = 1
            _stmt.m(_argIndex, id)
            val _columnIndexOfId = k_2.d(_stmt, "id")
            val _columnIndexOfPage = k_2.d(_stmt, "page")
            val _result: EventInvitationDetailsRemotePageEntity?
            if (_stmt.g0()) {
                val _tmpId: String
                _tmpId = _stmt.Z(_columnIndexOfId)
                val _tmpPage: Long
                _tmpPage = _stmt.getLong(_columnIndexOfPage)
                _result =
                        EventInvitationDetailsRemotePageEntity(_tmpId,_tmpPage)
            } else {
                // An unknown id yields null rather than an exception.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
     }
}
