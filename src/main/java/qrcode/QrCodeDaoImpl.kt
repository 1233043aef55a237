/*
 * Keeps the Room database it is given and builds one insert, one delete and one update adapter for
 * QrCode rows at construction, holding each in a private field.
 */
package qrcode

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.jalletia.one.qr.model.QrCode

class QrCodeDaoImpl(
  `__db`: RoomDatabase,
) : CategoryItem {
  private val `__db`: RoomDatabase

  private val `__insertAdapterOfQrCode`: EntityInsertAdapter<QrCode>

  private val `__deleteAdapterOfQrCode`: EntityDeleteOrUpdateAdapter<QrCode>

  private val `__updateAdapterOfQrCode`: EntityDeleteOrUpdateAdapter<QrCode>

  init {
    // The constructor parameter has the same name as the field, so `this.` is needed to assign the
    // field.
    this.`__db` = `__db`
    this.`__insertAdapterOfQrCode` = QrCodeInsertAdapter()
    this.`__deleteAdapterOfQrCode` = QrCodeDeleteAdapter()
    this.`__updateAdapterOfQrCode` = QrCodeUpdateAdapter()
  }
}
