/*
 * Sends one attendance change for a staff member and routes its result to an
 * AttendanceResultHandler. The action becomes a response byte and an optional direction byte,
 * which go into an acknowledgement request. The submission starts on the io dispatcher and writes
 * into a new LiveData, which is then observed with the activity as lifecycle owner.
 */
package app.attendance.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import kotlinx.coroutines.launch

class AttendanceSubmitLambda(
    private val action: EbAttendanceAction,
    private val fragment: EmergencyBroadcastFragment,
    private val staffStatus: EbStaffStatus,
) {
    suspend fun submit() {
        // Only SET_PRESENT sends 1. For example, RESET_PRESENT gives response 0 and direction 1,
        // and SET_ABSENT gives response 0 and a null direction.
        val response = when (action) {
            EbAttendanceAction.SET_PRESENT -> 1.toByte()
            else -> 0.toByte()
        }
        val direction = when (action) {
            EbAttendanceAction.RESET_PRESENT,
            EbAttendanceAction.RESET_ABSENT,
                -> 1.toByte()

            else -> null
        }
        fragment.obtaVoViewModel.apply {
            val officeCentreId = fragment.officeCentreId
            val broadcastId = fragment.broadcastId
            val request = EbAcknowledgementRequest(
                staffStatus.user.staffUserId,
                response,
                fragment.officeCentreId,
                direction
            )
            // A new LiveData is created for each submit, so the observer registered below sees
            // only this request's states.
            val liveData = MutableLiveData<Resource<Any?>>()

            viewModelScope.launch(dispatchers.io()) {
                submitEbAcknowledgement(
                    liveData,
                    officeCentreId,
                    broadcastId,
                    request
                )
            }

            // The observer is bound to the activity and is not removed here. Registering it after
            // launch still works, because LiveData delivers its latest value to an observer that
            // becomes active.
            liveData.observe(
                fragment.requireActivity(),
                Observer(
                    AttendanceResultHandler(action, fragment, staffStatus)
                )
            )
        }
    }
}
