/*
 * Kind 0 only casts its argument to Long. Other kinds delete rows whose absent column is 1 from
 * EbStaffStatusEntity on the given SQLite connection.
 */
package app.ui

import androidx.sqlite.SQLiteConnection

class StaffCleanupAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> (it as Long)
            else -> {
                val db = it as SQLiteConnection
                val stmt = db.prepare("DELETE FROM EbStaffStatusEntity WHERE absent = 1")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
