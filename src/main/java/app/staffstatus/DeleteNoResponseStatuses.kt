package app.staffstatus

import r7.b_2

class DeleteNoResponseStatuses : Function1<b_2, Unit> {
    override fun invoke(_connection: b_2) {
        val _stmt = _connection.k0("DELETE FROM EbStaffStatusEntity WHERE noResponse = 1")
        // Deletes all noResponse rows; the statement is closed even when execution throws.
        try {
            _stmt.g0()
        } finally {
            _stmt.close()
        }
    }
}
