/*
 * Function object that takes an attendance action and a staff status and launches
 * attendanceSubmitLambda. The coroutine runs in a new scope built from the fragment's main
 * dispatcher on each call.
 */
package app.attendance.search

import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttendanceActionReference(
    private val `receiver`: EmergencyBroadcastFragment
) : (EbAttendanceAction, EbStaffStatus) -> Unit {
    override fun invoke(p1: EbAttendanceAction, p2: EbStaffStatus): Unit {
        receiver.dispatchers
            .main
            .run { CoroutineScope(this) }
            .launch {
                attendanceSubmitLambda(p1, receiver, p2)
            }
    }
}
