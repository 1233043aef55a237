package app.dravifen

import r7.b_2
import r7.d_2

class DeleteCalnoLorAction(
    private val userId: Long,
    private val officeCentreId: Long,
    private val sortDirection: String,
    private val tab: String
) : (b_2) -> Unit {
    override fun invoke(connection: b_2) {
        // Uses the same four-column filter as the paged SELECT, so only rows of that one list are
        // removed.
        val _sql: String = "DELETE FROM season_parking_info_db_entity WHERE userId = ? AND officeCentreId = ? AND sortDirection = ? AND tab = ?"
        val _stmt: d_2 = connection.k0(_sql)
        // The finally closes the statement even when a call inside the try throws.
        try {
            var _argIndex: Int = 1
            _stmt.d(_argIndex, userId)
            _argIndex = 2
            _stmt.d(_argIndex, officeCentreId)
            _argIndex = 3
            _stmt.m(_argIndex, sortDirection)
            _argIndex = 4
            _stmt.m(_argIndex, tab)
            _stmt.g0()
        } finally {
            _stmt.close()
        }
    }
}
