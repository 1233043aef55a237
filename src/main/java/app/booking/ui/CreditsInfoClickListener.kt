/*
 * Opens the booking credits dialog when clicked. It passes the summary fragment's bookingCredits
 * under ARG_CREDITS and shows the dialog through the parent fragment manager, tagged with the
 * dialog's canonical class name.
 */
package app.booking.ui

import android.view.View
import bundles.BundleFactory
import app.dialogs.BookingCreditsFragment

class CreditsInfoClickListener(
    private val fragment: BookingSummaryFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The value is read at click time, not when the listener is created.
        val credits = fragment.bookingCredits
        BookingCreditsFragment()
            .apply {
                arguments = BundleFactory.build("ARG_CREDITS" to credits)
            }
            .show(
                fragment.parentFragmentManager,
                BookingCreditsFragment::class.java.canonicalName
            )
    }
}
