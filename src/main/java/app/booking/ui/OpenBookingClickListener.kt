/*
 * On click, opens a BookingListFragment with the booking details in its arguments under
 * ARG_BOOKING; nothing happens when the fragment has no main activity.
 */
package app.booking.ui

import android.view.View
import bundles.BundleFactory
import com.jalletia.one.facility.model.BookingDetailsResponse

class OpenBookingClickListener(
    private val fragment: BookingDetailsFragment,
    private val details: BookingDetailsResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getMainActivity()?.navigateTo(
            BookingListFragment().apply {
                arguments = BundleFactory.create(
                    "ARG_BOOKING" to details
                )
            }
        )
    }
}
