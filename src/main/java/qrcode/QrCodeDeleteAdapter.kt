/*
 * Deletes a QrCode row by primary key. The query's single placeholder is filled with the entity's
 * id.
 */
package qrcode

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.jalletia.one.qr.model.QrCode

class QrCodeDeleteAdapter : EntityDeleteOrUpdateAdapter<QrCode>() {
  protected override fun createQuery(): String = "DELETE FROM `qrcode` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: QrCode) {
    statement.bindLong(1, entity.id.toLong())
  }
}
