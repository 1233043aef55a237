/*
 * Declares qrcode table access: raw search, batch insert returning row ids, and count and delete
 * by user and office.
 */
package app.cache

import com.jalletia.one.qr.model.QrCode
import sqlite.SearchQuery

interface QrCodeDao {
    fun queryQrCodes(query: SearchQuery): List<QrCode>

    fun insertAll(vararg entities: QrCode): List<Long>

    fun countByUserAndOffice(userId: Long, officeCentreId: Long): Long

    fun deleteByUserAndOffice(userId: Long, officeCentreId: Long)
}
