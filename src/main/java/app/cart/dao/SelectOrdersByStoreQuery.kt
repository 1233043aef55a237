/*
 * Reads all orders of one retail store in one office centre, oldest first, turning each row into
 * an order entity. Column positions are looked up once before stepping. Each row's scalar columns
 * are then read directly, the optional location and image are null-checked, and the stored item
 * text goes to OrderItemParser, with a failure if no list comes back. The statement is closed
 * whether the read finishes or throws.
 */
package app.cart.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity

public class SelectOrdersByStoreQuery(
  private val officeCentreId: Long,
  private val retailStoreId: Long,
) : (SQLiteConnection) -> List<OpcOrderRequestEntity> {
  public override fun invoke(_connection: SQLiteConnection): List<OpcOrderRequestEntity> {
    val _sql: String =
        "SELECT * FROM OpcOrderRequestEntity WHERE officeCentreId = ? AND retailStoreId = ? ORDER BY orderTimestamp ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter indexes start at 1 and follow the placeholders in order.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, officeCentreId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, retailStoreId)
      // Each lookup throws if the result lacks that column, so a schema mismatch fails before any
      // row is read.
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfOrderTimestamp: Int = getColumnIndexOrThrow(_stmt, "orderTimestamp")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfRetailStoreId: Int = getColumnIndexOrThrow(_stmt, "retailStoreId")
      val _columnIndexOfOpcOrderItems: Int = getColumnIndexOrThrow(_stmt, "opcOrderItems")
      val _columnIndexOfOfficeCentreId: Int = getColumnIndexOrThrow(_stmt, "officeCentreId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _result: MutableList<OpcOrderRequestEntity> = mutableListOf()
      // step returns false once rows run out, ending the loop; with no matching rows the result is
      // an empty list.
      while (_stmt.step()) {
        val _item: OpcOrderRequestEntity
        val _tmpSessionId: String
        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        val _tmpOrderTimestamp: Long
        _tmpOrderTimestamp = _stmt.getLong(_columnIndexOfOrderTimestamp)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        // Location and image may be absent, so a SQL NULL becomes Kotlin null rather than text.
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpImage: String?
        if (_stmt.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _stmt.getText(_columnIndexOfImage)
        }
        val _tmpRetailStoreId: Long
        _tmpRetailStoreId = _stmt.getLong(_columnIndexOfRetailStoreId)
        val _tmpOpcOrderItems: List<OpcOrderItemRequestEntity>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfOpcOrderItems)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfOpcOrderItems)
        }
        // A null column is still handed to the parser; if it returns null, error throws
        // IllegalStateException and the whole query fails rather than skipping the row.
        val _tmp_1: List<OpcOrderItemRequestEntity>? = OrderItemParser.parseOrderItems(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity>', but it was NULL.")
        } else {
          _tmpOpcOrderItems = _tmp_1
        }
        val _tmpOfficeCentreId: Long
        _tmpOfficeCentreId = _stmt.getLong(_columnIndexOfOfficeCentreId)
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        // Arguments are positional and must follow the entity constructor's parameter order.
        _item =
            OpcOrderRequestEntity(_tmpSessionId,_tmpOrderTimestamp,_tmpName,_tmpLocation,_tmpImage,_tmpRetailStoreId,_tmpOpcOrderItems,_tmpOfficeCentreId,_tmpUserId)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
