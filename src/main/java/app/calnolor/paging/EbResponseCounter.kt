package app.calnolor.paging

import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.db.emergencybroadcast.getAbsentTimestamp
import com.jalletia.one.obtavo.db.emergencybroadcast.getNoResponseTimestamp
import com.jalletia.one.obtavo.db.emergencybroadcast.getPresentTimestamp
import com.jalletia.one.obtavo.db.emergencybroadcast.markAbsent
import com.jalletia.one.obtavo.db.emergencybroadcast.markNoResponse
import com.jalletia.one.obtavo.db.emergencybroadcast.markPresent

/** Stores the next value for the current response type and returns it; 0 when no type is set. */
class EbResponseCounter(private val session: EmergencyBroadcastRemoteMediator) {

    /**
     * The stored value is also the return value, so callers see exactly what was written. A null
     * type returns 0 and skips the database.
     */
    suspend operator fun invoke(): Long = when (session.responseType) {
        null -> 0L
        // Example: a stored 41 under markPresent stores 42 there and returns 42. Long addition
        // wraps at Long.MAX_VALUE.
        EbResponseType.NO_RESPONSE -> {
            val p = session.database.emergencyBroadcastDao()
            (p.getPresentTimestamp() + 1).also { p.markPresent(it) }
        }
        // Reads the absent timestamp and writes one more than it via markAbsent.
        EbResponseType.PRESENT -> {
            val p = session.database.emergencyBroadcastDao()
            (p.getAbsentTimestamp() + 1).also { p.markAbsent(it) }
        }
        // Reads the no-response timestamp and writes one more than it via markNoResponse.
        EbResponseType.ABSENT -> {
            val p = session.database.emergencyBroadcastDao()
            (p.getNoResponseTimestamp() + 1).also { p.markNoResponse(it) }
        }
    }
}
