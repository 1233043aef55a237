/*
 * Forwards a chosen attendance action with the captured staff status, then clears the shared
 * pending-action state.
 */
package app.community.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

internal class AttendanceActionHandler(
    private val onAction: (EbAttendanceAction, EbStaffStatus) -> Unit,
    private val staffStatus: EbStaffStatus,
    private val pendingAction: MutableState<Pair<EbStaffStatus, EbAttendanceAction>?>
) : (EbAttendanceAction) -> Unit {
    override fun invoke(action: EbAttendanceAction) {
        onAction(action, staffStatus)
        // Runs after onAction, so if onAction throws, the pending pair stays set.
        pendingAction.value = null
    }
}
