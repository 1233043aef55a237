/*
 * Runs one raw Room query on an open connection and maps every row through
 * QrCodeDao_Impl.readQrCode, in row order. A query with no rows gives an empty list. The statement
 * is closed in finally, even when binding or reading throws.
 */
package app.cache

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import com.jalletia.one.qr.model.QrCode

/** Runs a raw qrcode query: binds its arguments and reads every row with readQrCode. */
internal class QueryQrCodes(
    private val sql: String,
    private val query: RoomRawQuery,
    private val dao: QrCodeDao_Impl
) : (SQLiteConnection) -> List<QrCode> {

    override fun invoke(db: SQLiteConnection): List<QrCode> {
        val statement = db.prepare(sql)
        try {
            query.getBindingFunction().invoke(statement)
            val result = ArrayList<QrCode>()
            while (statement.step()) {
                result.add(QrCodeDao_Impl.readQrCode(statement))
            }
            return result
        } finally {
            statement.close()
        }
    }
}
