/*
 * Reads the remote page row with a given id, or null when there is none, as the block
 * findRemotePage runs. id is the primary key, so at most one row can match and a single step is
 * enough. finally closes the statement on both paths.
 */
package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class SelectRemotePageById(
    val id: String
) : Function1<SQLiteConnection, EventInvitationDetailsRemotePageEntity?> {
    override fun invoke(_connection: SQLiteConnection): EventInvitationDetailsRemotePageEntity? {
        val _sql = "SELECT * FROM EventInvitationDetailsRemotePageEntity WHERE id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, id)
            // These lookups throw if the result has no id or page column, for example after a
            // schema change.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPage = getColumnIndexOrThrow(_stmt, "page")
            val _result: EventInvitationDetailsRemotePageEntity?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpPage: Long
                _tmpPage = _stmt.getLong(_columnIndexOfPage)
                _result =
                        EventInvitationDetailsRemotePageEntity(_tmpId,_tmpPage)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
     }
}
