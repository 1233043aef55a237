/*
 * Wraps a payload and an integer kind as a no-argument function; invoking it casts the payload to
 * the type that kind expects and runs that branch. Kinds 1, 3, 4 and 5 only build descriptive
 * strings from the payload, and 2 loads a cache entry. Kinds 0 and 6 show a dialog or share text
 * from a fragment, and any other kind opens the recurring extension time screen. The caller must
 * pair each kind with the matching payload type, because a mismatch fails the cast with
 * ClassCastException.
 */
package app.fragments

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.jalletia.one.R
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.profile.model.AccountInfo
import app.booking.ui.BookingDetailsFragment
import app.booking.ui.ShareInvitationDialogListener
import elrerel.RecurringExtensionTimeFragment
import elrerel.FmRecurringExtensionTimeFragment
import app.cache.CacheEntry
import app.util.parcelableToJson
import app.dialog.AlertDialogFragment
import java.util.Date
import retrofit2.Response

class DeferredAction(private val payload: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val self = payload as NotificationsFragment
                // Asks the user to confirm before every notification is marked read;
                // ReadAllDialogListener reacts to the chosen button.
                AlertDialogFragment.AlertDialogFactory
                    .createWithListener(
                        title = self.getString(R.string.notifications_read_all_title),
                        message = self.getString(R.string.notifications_read_all_message),
                        positiveButtonText = self.getString(R.string.notifications_read_all_positive),
                        negativeButtonText = self.getString(R.string.notifications_read_all_negative),
                        positiveButtonColor = R.color.text_regular,
                        clickListener = ReadAllDialogListener(self)
                    )
                    .show(self.childFragmentManager, "NotificationsFragment.readAll")
            }

            1 -> {
                // Only formats the account into a message; the account itself is not changed or
                // used further.
                val self = payload as AccountInfo

                "getSignUpTenantList: currentAccount = $self"
            }

            2 -> {
                val self = payload as CacheEntry

                // Delegates to the entry's own loader with the entry's own key, so the result is
                // whatever that loader returns for it.
                self.cacheLoader.load(self.key)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = payload as MutableState<CalnoLorInfo2>

                "RenewCalnoLorScreen: spInfo = ${ref.value.parcelableToJson()}"
            }

            4 -> {
                val self = payload as Uri

                "shouldOverrideUrlLoading: uri = $self"
            }

            5 -> {
                val self = payload as Response<*>

                "load: response = $self"
            }

            6 -> {
                val self = payload as BookingDetailsFragment
                val eventInfo = self.bookingDetails

                // These are declared without values, so each branch below must assign all three
                // before they are used.
                val isEventStarted: Boolean?
                val date: String?
                val time: String?
                // One-time events use the event's own dates, recurring ones the upcoming instance
                if (eventInfo?.event?.recurrenceType == RecurrenceType.ONE_TIME) {
                    isEventStarted = eventInfo?.event?.startDate?.before(Date())
                    date = eventInfo?.event?.startDateString
                    time = eventInfo?.event?.endTimeString
                } else {
                    isEventStarted = eventInfo?.event?.upcomingEventInstance?.startDateTime?.before(Date())
                    date = eventInfo?.event?.upcomingEventInstance?.bookedDate
                    time = eventInfo?.event?.upcomingEventInstance?.endTime
                }

                // Only true shows the warning; false, or null when the event or its start time is
                // missing, goes straight to sharing.
                if (isEventStarted == true) {
                    // Fills the message with the date and end time picked above;
                    // ShareInvitationDialogListener handles the continue button.
                    AlertDialogFragment.AlertDialogFactory.createWithListener(
                        title = self.getString(R.string.event_has_started),
                        message = self.getString(
                            R.string.event_has_started_message,
                            date,
                            time
                        ),
                        positiveButtonText = self.getString(R.string.continue_txt),
                        clickListener = ShareInvitationDialogListener(self)
                    ).show(
                        self.requireActivity().supportFragmentManager,
                        "shareBooking.AlertDialogFragment"
                    )
                } else {
                    // If the fragment has no main activity, nothing is shared.
                    self.getMainActivity()
                        ?.shareText(
                            self.shareMessage,
                            self.getString(R.string.share_invitation)
                        )
                }
                // Makes Unit the branch result instead of the value left by the if/else above.
                Unit
            }

            else -> {
                val self = payload as FmRecurringExtensionTimeFragment

                val activity = self.getMainActivity()
                // Without an activity nothing is opened, and the branch still returns Unit.
                if (activity != null) {
                    // The request must be non-null here, because a null throws
                    // NullPointerException.
                    val request = self.buildExtensionRequest()!!
                    val fragment = RecurringExtensionTimeFragment()
                    // Opens the extension screen in create mode with no preselected timeslot.
                    fragment.arguments = bundleOf(
                        "ARG_REQUEST" to request,
                        "ARG_TIMESLOT" to null,
                        "ARG_EDIT_MODE" to false
                    )
                    activity.navigateTo(fragment)
                }
                Unit
            }
        }
    }
}
