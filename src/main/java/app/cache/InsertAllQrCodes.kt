/*
 * Inserts a batch of QrCode entities through one reused prepared statement and returns one row id
 * per input slot, in input order.
 */
package app.cache

import com.jalletia.one.qr.model.QrCode
import dbutil.SqliteRowIds
import androidx.sqlite.SQLiteConnection

internal class InsertAllQrCodes(
    private val dao: QrCodeDao_Impl,
    private val codes: Array<out QrCode?>?
) : (SQLiteConnection) -> List<Long> {

    override fun invoke(db: SQLiteConnection): List<Long> {
        val adapter = dao.insertAdapter
        if (codes == null) {
            return emptyList()
        }
        val insertedIds = mutableListOf<Long>()

        // This is the same SQL as in QrCodeInsertAdapter, so the adapter's bind positions line up
        // with it. nullif turns an id of 0 into NULL, letting AUTOINCREMENT assign one.
        val sql = "INSERT OR ABORT INTO `qrcode` (`id`,`qrCode`,`validFrom`,`validTo`,`userId`,`officeCentreId`) VALUES (nullif(?, 0),?,?,?,?,?)"

        db.prepare(sql).use { statement ->
            for (code in codes) {
                if (code != null) {
                    // Bind the fields onto the statement
                    adapter.bind(statement, code)

                    statement.step()   // Execute insert
                    statement.reset()  // Reset for next insert

                    val newId = SqliteRowIds.lastInsertRowId(db)
                    insertedIds.add(newId)
                } else {
                    // A null entry yields -1, which keeps the result the same length as the input.
                    // For example, [a, null] gives [newId, -1].
                    insertedIds.add(-1L)
                }
            }
        }

        return insertedIds
    }
}
