package app.invitation.db

import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import g7.a0_2
import o7.k_2

class SelectResponses(
    val query: a0_2
) : Function1<r7.b_2, ArrayList<EventInvitationDetailsResponseDbEntity>> {
    override fun invoke(_connection: r7.b_2):
            ArrayList<EventInvitationDetailsResponseDbEntity> {
        // The query carries both its SQL and its binder, so the caller's arguments are applied
        // before any row is read.
        val _stmt = _connection.k0(query.a)
        query.b.invoke(_stmt)
        try {
            // Columns are looked up by name once before the loop, so results do not depend on the
            // column order of SELECT *.
            val _columnIndexOfId = k_2.d(_stmt, "id")
            val _columnIndexOfUserUuid = k_2.d(_stmt, "userUuid")
            val _columnIndexOfOfficeCentreUuid = k_2.d(_stmt, "officeCentreUuid")
            val _columnIndexOfSearchStatus = k_2.d(_stmt, "searchStatus")
            val _columnIndexOfJsonData = k_2.d(_stmt, "jsonData")
            val _result:
                    ArrayList<EventInvitationDetailsResponseDbEntity> = arrayListOf()
            // Every matching row is read. No match returns an empty list, never null.
            while (_stmt.g0()) {
                val _tmpId: String
                _tmpId = _stmt.Z(_columnIndexOfId)
                val _tmpUserUuid: String
                _tmpUserUuid = _stmt.Z(_columnIndexOfUserUuid)
                val _tmpOfficeCentreUuid: String
                _tmpOfficeCentreUuid = _stmt.Z(_columnIndexOfOfficeCentreUuid)
                val _tmpSearchStatus: String
                _tmpSearchStatus = _stmt.Z(_columnIndexOfSearchStatus)
                val _tmpJsonData: String?
                if (_stmt.isNull(_columnIndexOfJsonData)) {
                    _tmpJsonData = null
                } else {
                    _tmpJsonData = _stmt.Z(_columnIndexOfJsonData)
                }
                _result.add(EventInvitationDetailsResponseDbEntity(_tmpId,_tmpUserUuid,_tmpOfficeCentreUuid,_tmpSearchStatus,_tmpJsonData))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
