/*
 * Inserts a QrCode into the qrcode table. createQuery gives the statement with eight placeholders
 * in column order, and bind fills them from 1 to 8 from the entity, binding SQL NULL for each null
 * field.
 */
package qrcode

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jalletia.one.qr.model.QrCode

class QrCodeInsertAdapter : EntityInsertAdapter<QrCode>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id, while
   * any other id is stored as given. With OR ABORT, an id that already exists aborts the statement
   * with a constraint error.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `qrcode` (`id`,`qrCode`,`validFrom`,`validFromDate`,`validTo`,`validToDate`,`userId`,`officeCentreId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: QrCode) {
    // Each index matches its position in the column list: 1 is id and 8 is officeCentreId.
    // Reordering either the columns or these binds breaks the mapping.
    statement.bindLong(1, entity.id.toLong())
    val _tmpQrCode: String? = entity.qrCode
    if (_tmpQrCode == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpQrCode)
    }
    val _tmpValidFrom: Long? = entity.validFrom
    if (_tmpValidFrom == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpValidFrom.toLong())
    }
    val _tmpValidFromDate: String? = entity.validFromDate
    if (_tmpValidFromDate == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpValidFromDate)
    }
    val _tmpValidTo: Long? = entity.validTo
    if (_tmpValidTo == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpValidTo.toLong())
    }
    val _tmpValidToDate: String? = entity.validToDate
    if (_tmpValidToDate == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpValidToDate)
    }
    val _tmpUserId: Long? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpUserId.toLong())
    }
    val _tmpOfficeCentreId: Long? = entity.officeCentreId
    if (_tmpOfficeCentreId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpOfficeCentreId.toLong())
    }
  }
}
