/*
 * A one-argument callback that chooses its behaviour by kind. Kind 0 passes the captured
 * CalnoLorInfo2 and false to the receiver function. Any other kind inserts the captured remote
 * page through the receiver DAO's page adapter.
 */
package app.calnolor

import app.belbeto.db.BelbeToInfoDaoImpl
import androidx.sqlite.SQLiteConnection
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoRemotePageEntity

class BelbeToDispatcher(
    val kind: Int,
    val receiver: Any,
    val captured: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val updated = captured as CalnoLorInfo2
                // This cast throws ClassCastException if the argument is not a CalnoLorInfo2, even
                // though the value passed on is the captured one.
                p1 as CalnoLorInfo2
                (receiver as (CalnoLorInfo2, Boolean) -> Unit)(
                    updated,
                    false
                )
            }

            else -> {
                // Here p1 must be the SQLiteConnection that the page is written through.
                val page = captured as BelbeToInfoRemotePageEntity
                (receiver as BelbeToInfoDaoImpl).pageInsertAdapter.insertPage(
                    db = p1 as SQLiteConnection,
                    page = page
                )
            }
        }
    }
}
