/*
 * Deletes every chatsubject row with the given chatToken in one step of a prepared statement,
 * which use then closes. If no row matches, nothing is deleted.
 */
package app.cart.dao

import androidx.sqlite.SQLiteConnection

internal class ChatSubjectDeleteByTokenQuery(
  private val chatToken: String,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM chatsubject WHERE chatToken = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatToken)
      _stmt.step()
    }
  }
}
