/*
 * Applies a staff-count result to the broadcast screen. On success it logs the result, folds the
 * per-type counts into one confirmation count, optionally marks which counts changed, then caches
 * and publishes that count. Loading and error results leave all state untouched. The change marks
 * are compared against the previously published value, so they must be computed before that value
 * is replaced.
 */
package app.attendance.search

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.EbStaffListCount
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast

class StaffCountUpdater(private val owner: EmergencyBroadcastFragment, private val trackChanges: Boolean) :
    (Resource<List<EbStaffListCount>>) -> Unit {
    override fun invoke(res: Resource<List<EbStaffListCount>>) {
        val inlineConfirmationCountState = owner.confirmationCount
        val inlineTabIndexState = owner.tabIndex
        if (res.status == Status.SUCCESS) {
            owner.store.log(DeferredAction(res, 0))
            val confirmationCount = res.data?.let {
                val officeCentreId = owner.officeCentreId
                // A type missing from the list counts as 0. A null list gives a null count, which
                // differs from any earlier non-null count.
                val noResponseCount = it.find { it.type == EbResponseType.NO_RESPONSE }?.count ?: 0
                val attendingCount = it.find { it.type == EbResponseType.PRESENT }?.count ?: 0
                val missingCount = it.find { it.type == EbResponseType.ABSENT }?.count ?: 0
                RtdbEmergencyBroadcast.ConfirmationCount(officeCentreId, missingCount, attendingCount, noResponseCount)
            }
            if (trackChanges) {
                // Flags which counts changed: 1 = no response, 2 = present, 4 = absent.
                if (inlineConfirmationCountState.value?.noResponse != confirmationCount?.noResponse) {
                    // For example, previous 3/5/1 and new 3/6/0 for no response/present/absent set
                    // bits 2 and 4, adding 6; bits already set stay set.
                    inlineTabIndexState.intValue = inlineTabIndexState.intValue or 1
                }
                if (inlineConfirmationCountState.value?.present != confirmationCount?.present) {
                    inlineTabIndexState.intValue = inlineTabIndexState.intValue or 2
                }
                if (inlineConfirmationCountState.value?.absent != confirmationCount?.absent) {
                    inlineTabIndexState.intValue = inlineTabIndexState.intValue or 4
                }
            }
            owner.inMemoryCacheViewModel.put("fmebulf#ck", confirmationCount)
            inlineConfirmationCountState.value = confirmationCount
        }
    }
}
