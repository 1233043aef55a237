/*
 * Opens a booking screen from a click, and kind decides how host and extra are read. Kind 0 reads
 * them as a notification details fragment and a notification; any other kind reads them as a
 * booking details fragment and its booking response. Both cases build the next fragment with its
 * arguments and pass it to the host's main activity, and they do nothing when that activity is
 * null.
 */
package app.fragments

import android.os.Parcelable
import android.view.View
import app.booking.ui.BookingDetailsFragment
import app.booking.ui.BookingEditorFragment
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.view.fragment.BaseFragment
import androidx.core.os.bundleOf

class BookingClickListener(
    val host: BaseFragment,
    val extra: Parcelable,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // These casts throw if host or extra don't match kind, so each caller must pair
                // them correctly.
                val fragment = host as NotificationDetailsFragment
                val notification = extra as Notification
                val activity = fragment.mainActivity
                if (activity != null) {
                    // A notification without a source id opens the details screen for booking id
                    // 0.
                    val sourceId = notification.sourceId ?: 0L
                    val bookingDetailsFragment =
                        BookingDetailsFragment()
                            .apply {
                                this.arguments = bundleOf("ARG_BOOKING_ID" to sourceId, "ARG_MAKE_PAYMENT" to false)
                            }
                    activity.navigateTo(bookingDetailsFragment)
                }
            }
            else -> {
                val fragment = host as BookingDetailsFragment
                val booking = extra as BookingDetailsResponse
                val activity = fragment.mainActivity
                if (activity != null) {
                    val bookingEditorFragment =
                        BookingEditorFragment()
                            .apply {
                                this.arguments = bundleOf("ARG_BOOKING" to booking)
                            }
                    activity.navigateTo(bookingEditorFragment)
                }
            }
        }
    }
}
