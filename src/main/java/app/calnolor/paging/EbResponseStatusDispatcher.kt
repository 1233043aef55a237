/*
 * Writes the value 1 into one of three emergency broadcast DAO markers, picked by the mediator's
 * current response type.
 */
package app.calnolor.paging

import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.db.emergencybroadcast.markAbsent
import com.jalletia.one.obtavo.db.emergencybroadcast.markNoResponse
import com.jalletia.one.obtavo.db.emergencybroadcast.markPresent

/** Stores 1 for the current response type; does nothing when no type is set. */
class EbResponseStatusDispatcher(
    private val session: EmergencyBroadcastRemoteMediator
) {
    /**
     * The DAO is fetched inside each branch, so nothing touches the database when responseType is
     * null.
     */
    suspend operator fun invoke() {
        when (session.responseType) {
            null -> {}

            // Each type writes to another type's marker: NO_RESPONSE goes to markPresent, PRESENT
            // to markAbsent and ABSENT to markNoResponse.
            EbResponseType.NO_RESPONSE -> {
                val page = session.database.emergencyBroadcastDao()
                page.markPresent(1)
            }

            EbResponseType.PRESENT -> {
                val page = session.database.emergencyBroadcastDao()
                page.markAbsent(1)
            }

            EbResponseType.ABSENT -> {
                val page = session.database.emergencyBroadcastDao()
                page.markNoResponse(1)
            }
        }
    }
}
