/*
 * Runs one of five click actions chosen by kind, and each one casts target to the type it needs.
 * Kind 0 decides how an event invitation is shared and warns first when the event has already
 * started. Kinds 1 to 3 open a community event link, collapse a Compose state, or log and rebind a
 * building name. Any other kind publishes a facility selection as a fragment result and then moves
 * to booking creation.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.accountsetup.ObtaVoFragment
import app.accountsetup.SwitchCaseLog
import app.booking.ui.BookingCreationFragment
import app.booking.ui.FacilityDetailFragment
import app.dialog.AlertDialogFragment
import res.StringResIds
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.view.activity.AccountLogSupplier
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment
import java.util.Date

class EventShareAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as EventDetailsFragment
                // Nothing happens when eventDetails is null.
                fragment.eventDetails?.let { details ->
                    val isEventStarted = if (details.recurrenceType == RecurrenceType.ONE_TIME) {
                        details.startDate?.before(Date())
                    } else {
                        details.upcomingEventInstance?.startDateTime?.before(Date())
                    }

                    // The date and end time for the warning come from the same source as the start
                    // check. For example, a recurring event shows the upcoming instance's booked
                    // date and end time.
                    val eventDate = if (details.recurrenceType == RecurrenceType.ONE_TIME) {
                        details.startDateString
                    } else {
                        details.upcomingEventInstance?.bookedDate
                    }

                    val endTime = if (details.recurrenceType == RecurrenceType.ONE_TIME) {
                        details.endTimeString
                    } else {
                        details.upcomingEventInstance?.endTime
                    }

                    // Comparing with true treats a null start check as not started, so in that
                    // case the invitation is shared directly.
                    if (isEventStarted == true) {
                        // The dialog gets a ShareInvitationDialogListener holding the fragment and
                        // is shown on the activity's fragment manager under a fixed tag;
                        // requireActivity throws if the fragment is detached.
                        AlertDialogFragment.AlertDialogFactory.createWithListener(
                            fragment.getString(StringResIds.event_has_started),
                            fragment.getString(
                                StringResIds.event_has_started_message,
                                eventDate,
                                endTime
                            ),
                            fragment.getString(StringResIds.continue_txt),
                            null,
                            0,
                            0,
                            ShareInvitationDialogListener(fragment)
                        ).show(
                            fragment.requireActivity().supportFragmentManager,
                            "shareEvent.AlertDialogFragment"
                        )
                    } else {
                        val mainActivity = fragment.getMainActivity()
                        // Shares pendingKey together with the share_invitation string; a null
                        // activity skips the share.
                        mainActivity?.shareText(
                            fragment.pendingKey,
                            fragment.getString(StringResIds.share_invitation)
                        )
                    }
                }
            }
            1 -> {
                val fragment = target as CommunityEventDetailsFragment
                fragment.openLink(fragment.eventInfo.websiteUrl)
            }
            2 -> {
                // Writing false to the Compose state makes any composable reading it recompose.
                val isExpanded = target as MutableState<Boolean>
                isExpanded.value = false
            }
            3 -> {
                val obtaVoFragment = target as ObtaVoFragment
                // Logs first, then calls bindBuildingName with the fixed onOfficeSelected string.
                obtaVoFragment.logger.log(SwitchCaseLog(0))
                obtaVoFragment.bindBuildingName("onOfficeSelected")
            }
            else -> {
                val fragment2 = target as FacilityDetailFragment
                fragment2.logger.log(AccountLogSupplier(fragment2, 4))
                // The result is delivered under the request key
                // FacilityDetailsFragment#SELECTION_RESULT, so a listener must read these same
                // four keys from the bundle.
                val selectedResult = bundleOf(
                    "FacilityDetailsFragment#KEY_FACILITY" to fragment2.facilityTimeSlot.facility,
                    "FacilityDetailsFragment#KEY_TIMESLOTS" to fragment2.timeSlots,
                    "FacilityDetailsFragment#KEY_ALL_SELECTED" to fragment2.fullRange,
                    "FacilityDetailsFragment#KEY_MONTHLY_OPTION" to fragment2.monthlyOption
                )
                fragment2.setFragmentResult("FacilityDetailsFragment#SELECTION_RESULT", selectedResult)
                val mainActivity = fragment2.getMainActivity()
                // Navigation to BookingCreationFragment happens only after the result has been
                // set.
                mainActivity?.matchesFragment(BookingCreationFragment::class.java)
            }
        }
    }
}
