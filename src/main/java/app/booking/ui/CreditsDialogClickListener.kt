/*
 * Handles clicks on a booking-credits dialog. Only the positive button opens a
 * BookingCreditsFragment, which receives the remaining credits under "ARG_CREDITS". The fragment
 * is shown through the form fragment's parent fragment manager.
 */
package app.booking.ui

import android.content.DialogInterface
import bundles.BundleFactory
import com.jalletia.one.facility.model.RemainingBookingCredits
import app.dialogs.BookingCreditsFragment

class CreditsDialogClickListener(
    private val credits: RemainingBookingCredits,
    private val fragment: BookingFormFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A new dialog fragment is built on each positive click and tagged with its canonical
            // class name.
            BookingCreditsFragment().apply {
                // Bundle params
                arguments = BundleFactory.create(
                    "ARG_CREDITS" to credits
                )
            }.show(
                fragment.parentFragmentManager,
                BookingCreditsFragment::class.java.canonicalName
            )
        }
    }
}
