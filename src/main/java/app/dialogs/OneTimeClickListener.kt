/*
 * Dismisses the booking type sheet and opens BookingCreationFragment set up for a one-time
 * booking.
 */
package app.dialogs

import android.view.View
import app.booking.ui.BookingCreationFragment
import bundles.BundleFactory
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.view.activity.MainActivity

class OneTimeClickListener(private val fragment: BookingTypeFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.run {
            dismiss()
            (activity as? MainActivity)?.run {
                navigateTo(
                    BookingCreationFragment().apply {
                        // The choice travels as RecurrenceType.ONE_TIME under the key
                        // ARG_RECURRENCE_TYPE. If the activity is not a MainActivity, the sheet
                        // still closes but nothing opens.
                        arguments = BundleFactory.of("ARG_RECURRENCE_TYPE" to RecurrenceType.ONE_TIME)
                    }
                )
            }
        }
    }
}
