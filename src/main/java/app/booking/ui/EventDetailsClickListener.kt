/*
 * Opens EventDetailsFragment for the booking's linked event. The event id and the details
 * fragment's eventType are passed as arguments. Clicks do nothing when the fragment has no
 * MainActivity.
 */
package app.booking.ui

import android.view.View
import androidx.core.os.bundleOf
import app.callbacks2.EventDetailsFragment
import com.jalletia.one.facility.model.BookingDetailsResponse

class EventDetailsClickListener(
    private val fragment: BookingDetailsFragment,
    private val booking: BookingDetailsResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.getMainActivity() ?: return
        // 0 when the booking has no linked event
        val eventId = booking.event?.eventId ?: 0L
        val eventFragment = EventDetailsFragment()
        eventFragment.arguments = bundleOf(
            "ARG_EVENT_ID" to eventId,
            "ARG_EVENT_TYPE" to fragment.eventType
        )
        activity.navigateTo(eventFragment)
    }
}
