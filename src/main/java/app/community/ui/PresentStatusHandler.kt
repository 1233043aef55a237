/*
 * Records a reset-to-present request for a captured staff status in the shared pending-action
 * state, rather than acting on it at once.
 */
package app.community.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

internal class PresentStatusHandler(
    private val staffStatus: EbStaffStatus,
    private val pendingAction: MutableState<Pair<EbStaffStatus, EbAttendanceAction>?>
) : (EbStaffStatus) -> Unit {
    override fun invoke(status: EbStaffStatus) {
        // The status argument is ignored; the captured staffStatus is used instead.
        pendingAction.value = Pair(staffStatus, EbAttendanceAction.RESET_PRESENT)
    }
}
