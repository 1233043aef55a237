/*
 * Converts an RtdbEmergencyBroadcast.BroadcastInfo into an EmergencyBroadcastItem field by field,
 * and dateShown always starts as null.
 */
package app.session

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast

object EmergencyBroadcastMapper {

    @JvmStatic
    fun RtdbEmergencyBroadcast.BroadcastInfo.toItem() = EmergencyBroadcastItem(
        broadcastId = id,
        buildingName = buildingName,
        title = title,
        message = message,
        type = type,
        status = status,
        dateShown = null,
    )
}
