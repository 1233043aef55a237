/*
 * Reacts to each state of one staff member's attendance-change request. While the request is
 * loading, the staff id goes into one of three fragment sets, chosen by the action. On success,
 * all three sets drop the id, the stored staff status is updated on the io dispatcher, the
 * broadcast is observed again, and the list that matches the action is reloaded under a fresh job.
 * Any other status drops the id from the sets and shows an error snackbar.
 */
package app.attendance.search

import androidx.lifecycle.viewModelScope
import app.callbacks2.DispatchHandler
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AttendanceResultHandler(
    private val action: EbAttendanceAction,
    private val fragment: EmergencyBroadcastFragment,
    private val staffStatus: EbStaffStatus,
) : (Resource<*>) -> Unit {
    /**
     * AttendanceSubmitLambda registers this handler as a LiveData observer, so it runs once for
     * each value delivered, typically LOADING first and then the final status.
     */
    override fun invoke(
        response: Resource<*>,
    ) {
        when (response.status) {
            Status.LOADING -> {
                when (action) {
                    EbAttendanceAction.SET_PRESENT -> {
                        // The id stays in timestampLive only while the request is pending; both
                        // the SUCCESS branch and the else branch remove it.
                        fragment.timestampLive.add(staffStatus.id)
                    }

                    // Both reset actions share idLive, so the pending state cannot tell a present
                    // reset from an absent reset.
                    EbAttendanceAction.RESET_PRESENT,
                    EbAttendanceAction.RESET_ABSENT,
                        -> {
                        fragment.idLive.add(staffStatus.id)
                    }

                    EbAttendanceAction.SET_ABSENT -> {
                        fragment.countLive.add(staffStatus.id)
                    }
                }
            }

            Status.SUCCESS -> {
                // The id is removed from all three sets without checking the action, which covers
                // whichever set the LOADING branch filled.
                fragment.timestampLive.remove(staffStatus.id)
                fragment.countLive.remove(staffStatus.id)
                fragment.idLive.remove(staffStatus.id)
                fragment.obtaVoViewModel.apply {
                    // The status update runs in viewModelScope on the io dispatcher, and nothing
                    // here waits for it before the broadcast is observed and the list is reloaded.
                    viewModelScope.launch(dispatchers.io()) {
                        updateStaffStatus(this@apply, staffStatus)
                    }
                }
                fragment.observeBroadcast(true)
                when (action) {
                    EbAttendanceAction.SET_PRESENT -> {
                        fragment.apply {
                            // The old job is cancelled before a new SupervisorJob replaces it, so
                            // work launched under the previous job stops before the PRESENT list
                            // loads again with statusFilter.
                            refreshJob.cancel("JobCancel: User set present.")
                            refreshJob = SupervisorJob()
                            loadStaffStatus(
                                statusFilter,
                                EbResponseType.PRESENT,
                                refreshJob,
                                DispatchHandler(this, 1)
                            )
                        }
                    }

                    // Either reset reloads the NO_RESPONSE list with titleFilter under a new
                    // staffJob; FlowOrEmailHandler type 0 puts the result into tabOnePagingFlow.
                    EbAttendanceAction.RESET_PRESENT,
                    EbAttendanceAction.RESET_ABSENT,
                        -> {
                        fragment.apply {
                            staffJob.cancel("JobCancel: User reset.")
                            staffJob = SupervisorJob()
                            loadStaffStatus(
                                titleFilter,
                                EbResponseType.NO_RESPONSE,
                                staffJob,
                                FlowOrEmailHandler(this, 0)
                            )
                        }
                    }

                    // SET_ABSENT follows the same cancel-and-replace pattern with broadcastJob,
                    // reloading the ABSENT list with locationFilter.
                    EbAttendanceAction.SET_ABSENT -> {
                        fragment.apply {
                            broadcastJob.cancel("JobCancel: User set absent.")
                            broadcastJob = SupervisorJob()
                            loadStaffStatus(
                                locationFilter,
                                EbResponseType.ABSENT,
                                broadcastJob,
                                AbsentFlowHandler(this)
                            )
                        }
                    }
                }
            }

            else -> {
                // Any status other than LOADING or SUCCESS clears the id from all three sets and
                // shows the response message, leaving the stored status and the lists unchanged.
                fragment.apply {
                    timestampLive.remove(staffStatus.id)
                    countLive.remove(staffStatus.id)
                    idLive.remove(staffStatus.id)
                    mainActivity?.showSnackbar(
                        StringResIds.error_unknown,
                        response.message, isError = true
                    )
                }
            }
        }
    }
}
