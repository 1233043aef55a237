/*
 * Performs the same store as EbResponseStatusDispatcher, but uses with blocks so each mark call
 * takes the DAO as its receiver.
 */
package app.calnolor.paging

import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.db.emergencybroadcast.markAbsent
import com.jalletia.one.obtavo.db.emergencybroadcast.markNoResponse
import com.jalletia.one.obtavo.db.emergencybroadcast.markPresent

/** Stores 1 for the current response type; does nothing when no type is set. */
class EbResponseStatusRelay(
    private val session: EmergencyBroadcastRemoteMediator
) {
    suspend operator fun invoke() {
        when (session.responseType) {
            null -> {}
            // Example: a session whose responseType is NO_RESPONSE ends with markPresent(1) on the
            // DAO.
            EbResponseType.NO_RESPONSE -> with(session.database.emergencyBroadcastDao()) {
                markPresent(1)
            }

            EbResponseType.PRESENT -> with(session.database.emergencyBroadcastDao()) {
                markAbsent(1)
            }

            // ABSENT maps to markNoResponse, in the same shifted order as the other two branches.
            EbResponseType.ABSENT -> with(session.database.emergencyBroadcastDao()) {
                markNoResponse(1)
            }
        }
    }
}
