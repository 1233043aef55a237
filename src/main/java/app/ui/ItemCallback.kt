package app.ui

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.staffstatus.EmergencyBroadcastDaoImpl
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity

/**
 * Kind 0: stores the chosen [OpcItem] in [first] and sets the flag in [second].
 * Other kinds: inserts the [EbStaffStatusEntity] in [second] through the DAO in [first].
 */
class ItemCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    /**
     * The kind fixes the casts, and any mismatched argument type throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val selectedItem = first as MutableState<Any?>
                val flag = second as MutableState<Any?>
                val item = value as OpcItem
                selectedItem.value = item
                // The item is stored before the flag is raised.
                flag.value = true
            }

            else -> {
                val dao = first as EmergencyBroadcastDaoImpl
                val entity = second as EbStaffStatusEntity
                val connection = value as SQLiteConnection
                // The insert runs on the connection passed in by the caller, not on one taken by
                // the DAO.
                dao.upsertAdapterOfStaffStatus.upsert(connection, entity)
            }
        }
    }
}
