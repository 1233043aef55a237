/*
 * Runs a prepared RoomRawQuery and maps each row to a response entity, returning an empty list
 * when nothing matches. ResponsesLiveData.convertRows calls it with the paged SELECT * and its
 * three bound filters.
 */
package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class SelectResponses(
    val query: RoomRawQuery
) : Function1<SQLiteConnection, ArrayList<EventInvitationDetailsResponseDbEntity>> {
    override fun invoke(_connection: SQLiteConnection):
            ArrayList<EventInvitationDetailsResponseDbEntity> {
        val _stmt = _connection.prepare(query.sql)
        // The query's binding function fills the placeholders, here with ResponseQueryBinder's
        // three values.
        query.getBindingFunction().invoke(_stmt)
        try {
            // Columns are found by name, so the order that SELECT * returns does not matter; a
            // missing column throws.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserUuid = getColumnIndexOrThrow(_stmt, "userUuid")
            val _columnIndexOfOfficeCentreUuid = getColumnIndexOrThrow(_stmt, "officeCentreUuid")
            val _columnIndexOfSearchStatus = getColumnIndexOrThrow(_stmt, "searchStatus")
            val _columnIndexOfJsonData = getColumnIndexOrThrow(_stmt, "jsonData")
            val _result:
                    ArrayList<EventInvitationDetailsResponseDbEntity> = arrayListOf()
            // Each step loads the next row until none are left.
            while (_stmt.step()) {
                val _tmpId: String
                // id and the three filter columns are NOT NULL in the table, so they are read
                // without a null check.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpUserUuid: String
                _tmpUserUuid = _stmt.getText(_columnIndexOfUserUuid)
                val _tmpOfficeCentreUuid: String
                _tmpOfficeCentreUuid = _stmt.getText(_columnIndexOfOfficeCentreUuid)
                val _tmpSearchStatus: String
                _tmpSearchStatus = _stmt.getText(_columnIndexOfSearchStatus)
                val _tmpJsonData: String?
                if (_stmt.isNull(_columnIndexOfJsonData)) {
                    _tmpJsonData = null
                } else {
                    _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
                }
                _result.add(EventInvitationDetailsResponseDbEntity(_tmpId,_tmpUserUuid,_tmpOfficeCentreUuid,_tmpSearchStatus,_tmpJsonData))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
