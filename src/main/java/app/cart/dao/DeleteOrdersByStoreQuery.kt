/*
 * Deletes every order row matching both an office centre id and a retail store id, binding the two
 * ids positionally and closing the statement even if binding or stepping throws.
 */
package app.cart.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class DeleteOrdersByStoreQuery(
  private val officeCentreId: Long,
  private val retailStoreId: Long,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(_connection: SQLiteConnection) {
    val _sql: String =
        "DELETE FROM OpcOrderRequestEntity WHERE officeCentreId = ? AND retailStoreId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, officeCentreId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, retailStoreId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
