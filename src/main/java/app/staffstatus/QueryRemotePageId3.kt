/*
 * Loads the remote page row stored under id 3 into an entity, or returns null when it is missing.
 * The finally block releases the statement whether the read succeeds or throws.
 */
package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class QueryRemotePageId3 : Function1<SQLiteConnection, EbStaffStatusRemotePageEntity?> {
    override fun invoke(_connection: SQLiteConnection): EbStaffStatusRemotePageEntity? {
        val _stmt = _connection.prepare("SELECT * FROM EbStaffStatusRemotePageEntity WHERE id = 3")
        try {
            // If either named column is absent, getColumnIndexOrThrow throws here.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPage = getColumnIndexOrThrow(_stmt, "page")
            val _result = if (_stmt.step()) {
                val _tmpId: Int
                // The stored long id is cast to Int, and page is kept as a Long.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpPage: Long
                _tmpPage = _stmt.getLong(_columnIndexOfPage)
                EbStaffStatusRemotePageEntity(_tmpId,_tmpPage)
            } else {
                null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
