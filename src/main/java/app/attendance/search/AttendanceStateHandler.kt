/*
 * Handles the result of an attendance acknowledgement sent from the attendance screen. On success
 * it stores the fragment's broadcast id under a fixed preference key and clears the pending
 * broadcast id. It then shows a confirmation and either closes the screen when fire-warden
 * permission is missing, or refreshes the activity and shows an EmergencyBroadcastFragment for the
 * same broadcast. On failure it keeps the broadcast id as pending, closes the screen and shows an
 * error.
 */
package app.attendance.search

import androidx.core.os.bundleOf
import res.StringResIds
import app.session.setPendingBroadcastId
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

class AttendanceStateHandler(
    private val fragment: EmergencyAttendanceFragment,
    private val officeCentreId: Long,
) : (Resource<*>) -> Unit {
    override fun invoke(
        resource: Resource<*>,
    ) {
        when (resource.status) {
            Status.LOADING -> fragment.mainActivity?.showLoading()
            Status.SUCCESS -> {
                fragment.sharedPrefs.edit()
                    .putLong(
                        "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfUkVTUE9OREVEX0VCX0lE",
                        fragment.broadcastId
                    )
                    .apply()
                // Success resets the pending id to 0L, while the else branch stores this broadcast
                // id as pending instead.
                fragment.sharedPrefs.setPendingBroadcastId(0L)

                fragment.apply {
                    mainActivity?.hideLoading()
                    mainActivity?.showSnackbar(
                        StringResIds.your_attendance_has_been_recorded,
                        resource.message
                    )

                    // The config permissions are checked first, and the user profile only when
                    // they lack fire warden. A null profile, or one whose permissions are null or
                    // lack fire warden, closes the screen and returns from invoke before any
                    // navigation.
                    if (!configViewModel.repository.getConfig().permissionStates.hasFireWarden()) {
                        userProfileViewModel.repository.getUserProfile()?.let {
                            if (!(it.permissionStates?.hasFireWarden() ?: false)) {
                                closeScreen()
                                return
                            }
                        } ?: closeScreen().let { return }
                    }

                    // Only users with fire-warden permission reach this point; hasActionBar
                    // decides whether the activity updates its state or observes its UI state.
                    if (hasActionBar) {
                        mainActivity?.updateState()
                    } else {
                        mainActivity?.observeUiState()
                    }

                    mainActivity?.let { activity ->
                        val broadcastFragment = EmergencyBroadcastFragment()
                        // The office centre id comes from this handler's constructor, while the
                        // broadcast id, building name and centre codes come from the fragment. The
                        // new fragment is shown with addToBackStack set to false.
                        broadcastFragment.arguments = bundleOf(
                            "ARG_OFFICE_CENTRE_ID" to this@AttendanceStateHandler.officeCentreId,
                            "ARG_BROADCAST_ID" to broadcastId,
                            "ARG_BROADCAST_BUILDING" to broadcastBuildingName,
                            "ARG_LANDLORD_CENTRE_CODE" to landlordCentreCode,
                            "ARG_OFFICE_CENTRE_CODE" to officeCentreCode
                        )
                        activity.navigateTo(
                            broadcastFragment,
                            addToBackStack = false
                        )
                    }
                }
            }

            else -> {
                // This covers every status other than LOADING and SUCCESS; the loading indicator
                // shown for LOADING is hidden here too.
                fragment.sharedPrefs.setPendingBroadcastId(fragment.broadcastId)

                fragment.apply {
                    mainActivity?.hideLoading()
                    closeScreen()
                    mainActivity?.showSnackbar(
                        StringResIds.error_unknown,
                        resource.message, isError = true
                    )
                }
            }
        }
    }
}
