package com.jalletia.one.view.activity

import androidx.core.os.bundleOf
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import app.attendance.search.EmergencyAttendanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmergencyBroadcastDisplay(
    private val broadcastId: Long,
    private val previousBroadcastId: Long,
    private val pendingBroadcastId: Long,
    private val activity: MainActivity,
    private val landlordCentreCode: String?,
    private val officeCentreCode: String?,
    private val broadcastInfo: RtdbEmergencyBroadcast.BroadcastInfo
) : (Boolean) -> Unit {

    override fun invoke(isRecent: Boolean) {
        // Skip a broadcast that was already handled, unless it is recent and nothing is on screen
        val isAlreadyHandled = broadcastId == previousBroadcastId || broadcastId == pendingBroadcastId
        // Skip only an already handled id (previous or pending) that is either old or arrives
        // while the attendance screen is already open.
        if ((EmergencyAttendanceFragment.isActive || !isRecent) && isAlreadyHandled) {
            // Clear the in-progress flag on the skip path too, so it does not stay set when
            // nothing is shown.
            activity.ebBroadcastInProgress = false
            return
        }

        // Set before navigating, so a broadcast handled next sees the screen as open.
        EmergencyAttendanceFragment.isActive = true
        activity.navigateTo(
            EmergencyAttendanceFragment().apply {
                // Null centre codes and building name are passed as empty strings. The codes are
                // this display's: the fragment has properties of the same names.
                arguments =
                    bundleOf(
                        "ARG_LANDLORD_CENTRE_CODE" to (this@EmergencyBroadcastDisplay.landlordCentreCode ?: ""),
                        "ARG_OFFICE_CENTRE_CODE" to (this@EmergencyBroadcastDisplay.officeCentreCode ?: ""),
                        "ARG_BROADCAST_ID" to broadcastInfo.id,
                        "ARG_BROADCAST_BUILDING" to (broadcastInfo.buildingName ?: ""),
                        "ARG_BROADCAST_TITLE" to broadcastInfo.title,
                        "ARG_BROADCAST_MESSAGE" to broadcastInfo.message,
                        "ARG_BROADCAST_TYPE" to broadcastInfo.type
                    )
            }
        )
        // Runs on the default dispatcher after navigation has been requested.
        CoroutineScope(activity.dispatchers.default).launch {
            BroadcastLaunchCoroutine(activity).run()
        }
    }

}
