/*
 * Loads the chatmessage rows whose timestamp equals the given value and maps each one to a
 * ChatMessageEntity. The DAO hands it to Room's performSuspending as a function of the connection.
 * It prepares and binds its own statement and closes it whether reading succeeds or throws.
 */
package app.cart.dao

import com.jalletia.one.community.model.entity.ChatMessageEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MessageByTimestampQuery(val timestamp: Long) :
    Function1<SQLiteConnection, List<ChatMessageEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<ChatMessageEntity> {
        val _sql: String = "SELECT * FROM chatmessage WHERE timestamp = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // SQLite parameters start at 1, and this fills the only placeholder.
            _stmt.bindLong(_argIndex, timestamp)
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws.
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
            val _columnIndexOfDownloaded: Int = getColumnIndexOrThrow(_stmt, "downloaded")
            val _columnIndexOfChatToken: Int = getColumnIndexOrThrow(_stmt, "chatToken")
            val _result: MutableList<ChatMessageEntity> = mutableListOf()
            // Because timestamp is the primary key, the loop runs at most once; no match gives an
            // empty list.
            while (_stmt.step()) {
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpPayload: String?
                if (_stmt.isNull(_columnIndexOfPayload)) {
                    _tmpPayload = null
                } else {
                    _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                }
                val _tmpDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfDownloaded)) {
                    _tmpDownloaded = null
                } else {
                    // Read as Long and narrowed to Int, so a value beyond the Int range is
                    // truncated.
                    _tmpDownloaded = _stmt.getLong(_columnIndexOfDownloaded).toInt()
                }
                val _tmpChatToken: String
                _tmpChatToken = _stmt.getText(_columnIndexOfChatToken)
                // The constructor takes timestamp, payload, chatToken and downloaded, which
                // differs from the column order.
                _result.add(
                    ChatMessageEntity(_tmpTimestamp, _tmpPayload, _tmpChatToken, _tmpDownloaded)
                )
            }
            return _result
        } finally {
            // Runs on success and on failure, so the statement is closed on every path.
            _stmt.close()
        }
    }
}
