package app.attendance.search

import app.obtavo.coroutines.UpdateStaffStatus
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

/** A warden's attendance action for one staff member, sent and then observed (AttendanceSubmitLambda). */
suspend fun attendanceSubmitLambda(action: EbAttendanceAction, fragment: EmergencyBroadcastFragment, staffStatus: EbStaffStatus) =
    AttendanceSubmitLambda(action, fragment, staffStatus).submit()

/** Stores the staff member's status in the local attendance list (UpdateStaffStatus). */
suspend fun updateStaffStatus(viewModel: ObtaVoViewModel, staffStatus: EbStaffStatus) =
    UpdateStaffStatus(viewModel, staffStatus)()

/** Hands a loaded absent list to the third tab: AbsentFlowStateSetter's kind 0. */
fun AbsentFlowHandler(fragment: EmergencyBroadcastFragment): (Any?) -> Unit = AbsentFlowStateSetter(fragment, 0)
