package app.booking.ui

import android.view.View
import androidx.core.os.bundleOf
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingDetailsResponse

/** Opens the cancellation from the booking's details (CancelBookingClickListener.kt is the cancellation screen's own button). */
class CancelBookingClickListener2(
    private val fragment: BookingDetailsFragment,
    private val booking: BookingDetailsResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Logged before the activity check, so the click is recorded even when detached.
        fragment.eventBus.send { "cancelBooking: booking = $booking" }
        val activity = fragment.getMainActivity() ?: return
        // Recurring bookings are cancelled as a whole series
        val cancelAll = booking.recurrenceType == RecurrenceType.RECURRING
        val cancelFragment = BookingCancellationFragment()
        // Instances are always null from this listener. Cancel-all is set only for RECURRING
        // bookings.
        cancelFragment.arguments = bundleOf(
            "ARG_BOOKING" to booking,
            "ARG_INSTANCES" to null,
            "ARG_CANCEL_ALL" to cancelAll
        )
        activity.navigateTo(cancelFragment)
    }
}
