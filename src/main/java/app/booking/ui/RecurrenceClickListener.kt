package app.booking.ui

import android.view.View
import com.jalletia.one.event.constants.RecurrenceType
import app.dialogs.BookingTypeFragment
import app.di.AppConstants
import bundles.BundleFactory

/**
 *  A click listener that launches the [BookingTypeFragment] if [AppConstants.OPTIONAL_FLAG]
 *  is set. Otherwise, it navigates to the [BookingFormFragment] with a one-time recurrence type.
 */
class RecurrenceClickListener(private val fragment: BookingListFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        // With the flag set, the user picks the booking type in a dialog; otherwise one-time
        // recurrence is assumed.
        if (AppConstants.OPTIONAL_FLAG) {
            BookingTypeFragment().show(fragment.getParentFragmentManager(), BookingTypeFragment::class.java.canonicalName)
        } else {
            // Without an activity there is nothing to navigate in, so the click is ignored.
            val activity = fragment.getMainActivity() ?: return
            val type = RecurrenceType.ONE_TIME
            val bookingForm = BookingFormFragment().apply {
                arguments = BundleFactory.create("ARG_RECURRENCE_TYPE" to type)
            }
            activity.navigateTo(bookingForm)
        }
    }
}
