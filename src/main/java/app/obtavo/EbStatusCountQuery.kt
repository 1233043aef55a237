/*
 * Turns an optional response type into three boolean status flags and hands them to the emergency
 * broadcast DAO to observe staff statuses. Callers run the instance as a no-argument function.
 */
package app.obtavo

import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDao

/**
 * Maps the response type to its status flags and queries the emergency broadcast DAO with them.
 */
class EbStatusCountQuery(
    private val repository: ObtaVoRepository,
    private val responseType: EbResponseType?,
) : () -> Any? {
    override operator fun invoke(): Any? {
        // Each enum case picks a Status whose absent, present and noResponse flags are
        // destructured; a null response type leaves all three false.
        val (absent, present, noResponse) = when (responseType) {
            EbResponseType.ABSENT -> EmergencyBroadcastDao.Status.ABSENT
            EbResponseType.PRESENT -> EmergencyBroadcastDao.Status.PRESENT
            EbResponseType.NO_RESPONSE -> EmergencyBroadcastDao.Status.NO_RESPONSE
            null -> null
        }.run { Triple(this?.absent ?: false, this?.present ?: false, this?.noResponse ?: false) }
        return repository.emergencyBroadcastDb.emergencyBroadcastDao()
            .observeStaffStatuses(absent, present, noResponse)
    }
}
