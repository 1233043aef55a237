package shared

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast

/**
 * What MainActivity's emergency-broadcast delegate calls for each update it reads
 * (MainActivity.addEbInfoListener / removeEbInfoListener).
 */
interface EbInfoListener {
    fun onBroadcast(info: RtdbEmergencyBroadcast)
}
