/*
 * Maps rows of a raw feedback query to entities, and lets an ObtaVoFragment be called with a
 * string. query runs on a read-only connection outside a transaction. It binds the query's own
 * arguments, finds each column by name, steps through every row and builds one entity per row,
 * then closes the statement at the end. The fragment call stores the value first and only then
 * calls restoreServices.
 */
package locker.feedback.db

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.accountsetup.ObtaVoFragment
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

// Runs the paging query and maps every row to a feedback entity.
internal suspend fun LockerFeedbackDaoImpl.query(statement: RoomRawQuery): List<BelbeToFeedbackInfoDbEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(statement.sql)
    statement.getBindingFunction().invoke(_stmt)
    try {
      // Columns are looked up by name, so the SELECT's column order doesn't matter; a missing
      // column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfOfficeCentreId: Int = getColumnIndexOrThrow(_stmt, "officeCentreId")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
      val _result: ArrayList<BelbeToFeedbackInfoDbEntity> = ArrayList<BelbeToFeedbackInfoDbEntity>()
      while (_stmt.step()) {
        val _item: BelbeToFeedbackInfoDbEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpOfficeCentreId: Long
        _tmpOfficeCentreId = _stmt.getLong(_columnIndexOfOfficeCentreId)
        val _tmpStatus: LockerFeedbackStatus?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          // Status text other than OPEN or RESOLVED throws here and ends the whole query without
          // returning a list.
          _tmpStatus = LockerFeedbackDaoImpl.__LockerFeedbackStatus_enumFromString(_stmt.getText(_columnIndexOfStatus))
        }
        val _tmpJsonData: String?
        if (_stmt.isNull(_columnIndexOfJsonData)) {
          _tmpJsonData = null
        } else {
          _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
        }
        _item = BelbeToFeedbackInfoDbEntity(_tmpId, _tmpUserId, _tmpOfficeCentreId, _tmpStatus, _tmpJsonData)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
}

// Stores the received value and reports an account error.
internal operator fun ObtaVoFragment.invoke(value: String) {
    // Set before restoreServices runs, so that call already sees the new value.
    breezeCode = value
    restoreServices("onAccountError")
}
