/*
 * Holds one emergency broadcast for display, where dateShown is read as epoch milliseconds and
 * stays null until shown.
 */
package app.session

import com.jalletia.one.obtavo.constants.EbBroadcastStatus
import com.jalletia.one.obtavo.constants.EbBroadcastType
import java.util.Date

data class EmergencyBroadcastItem(
    val broadcastId: Long,
    val buildingName: String?,
    val title: String,
    val message: String,
    val type: EbBroadcastType?,
    val status: EbBroadcastStatus,
    val dateShown: Long?,
) {
    /**
     * Lists only the id, status and shown time, leaving out the building name, title, message and
     * type; a null dateShown prints a null readable date.
     */
    override fun toString() = buildString {
        append("${EmergencyBroadcastItem::class.simpleName}(broadcastId=$broadcastId")
        append(", status=$status")
        append(", dateShown=$dateShown")
        append(", readableDateShown=${dateShown?.let { Date(it) }}")
        append(")")
    }
}
