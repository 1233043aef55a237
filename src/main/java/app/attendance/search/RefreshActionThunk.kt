/*
 * Zero-argument function object whose behaviour is chosen by kind. Kind 0 reads the fragment's
 * tabIndex as a bit mask and clears it. For each set bit, it sends a message to the store and
 * cancels and restarts that tab's staff status load. Kind 1 runs a stored action, and every other
 * kind only returns a descriptive string.
 */
package app.attendance.search

import androidx.work.WorkManager
import app.callbacks3.MarketplaceFragment
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.view.activity.BookingFormFragment
import com.jalletia.one.view.activity.CreatedLogSupplier
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class RefreshActionThunk(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as EmergencyBroadcastFragment
            // apply returns the old value, so i keeps the mask while tabIndex is reset to 0 before
            // any load starts. For example, tabIndex 5 sets bits 1 and 4, which reloads the
            // no-response and absent lists but leaves present alone.
            val i = fragment.tabIndex.intValue.apply {
                fragment.tabIndex.intValue = 0
            }
            val store = fragment.store
            with (fragment) {
                // Bit 1 selects the no-response list: title filter, staffJob, results to
                // tabOnePagingFlow.
                if ((i and 1) != 0) {
                    store.send(BookingFormFragment(1))
                    val jobCancel = "JobCancel: updateData"
                    staffJob.cancel(jobCancel)
                    staffJob = SupervisorJob()
                    val type = EbResponseType.NO_RESPONSE
                    loadStaffStatus(titleFilter.value.orEmpty(), type, staffJob,
                        FlowStateSetter(fragment, 0))
                }
                // Bit 2 selects the present list: status filter, refreshJob, results to
                // tabTwoPagingFlow.
                if ((i and 2) != 0) {
                    store.send(CreatedLogSupplier(1))
                    val jobCancel = "JobCancel: updateData"
                    refreshJob.cancel(jobCancel)
                    refreshJob = SupervisorJob()
                    val type = EbResponseType.PRESENT
                    loadStaffStatus(statusFilter.value.orEmpty(), type, refreshJob,
                        WorkerFlowStateSetter(fragment, 0))
                }
                // Bit 4 selects the absent list: location filter, broadcastJob, results to
                // tabThreePagingFlow.
                if ((i and 4) != 0) {
                    store.send(UpdateLogSupplier(0))
                    val jobCancel = "JobCancel: updateData"
                    broadcastJob.cancel(jobCancel)
                    broadcastJob = SupervisorJob()
                    val type = EbResponseType.ABSENT
                    loadStaffStatus(locationFilter.value.orEmpty(), type, broadcastJob,
                        AbsentFlowStateSetter(fragment, 0))
                }
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val action = target as () -> Unit
            action.invoke()
        }
        // Kind 2 and the fallback have no side effects; each returns only a text built from
        // target.
        2 -> "startQrCodeReplenishmentWorker: workManager = ${target as WorkManager}"
        else -> "setResult: shouldRefresh = ${(target as MarketplaceFragment).shouldRefresh}"
    }
}
