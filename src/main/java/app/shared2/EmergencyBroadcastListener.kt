package app.shared2

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import shared.EbInfoListener

/**
 * Receives the live emergency-broadcast updates that the main activity reads from the realtime
 * database (a broadcast, its confirmation count, or the whole state). Screens add themselves
 * while resumed (MainActivity.addEbInfoListener) and remove themselves when paused; the
 * activity's onBroadcast call is passed on to [onEmergencyBroadcast].
 */
interface EmergencyBroadcastListener : EbInfoListener {
    fun onEmergencyBroadcast(info: RtdbEmergencyBroadcast)

    override fun onBroadcast(info: RtdbEmergencyBroadcast) = onEmergencyBroadcast(info)
}
