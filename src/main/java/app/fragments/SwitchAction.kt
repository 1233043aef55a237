/*
 * Wraps a payload and an integer kind as a no-argument function whose branch casts the payload to
 * the type that kind expects. Kind 0 navigates the activity back, and kinds 1 to 3 only build
 * descriptive strings. Any other kind posts the adapter's timeslots to the event bus, returns them
 * as a fragment result under the fragment's request key and then navigates back.
 */
package app.fragments

import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.TaskTimeslotLog
import elrerel.FmRecurringExtensionTimeFragment

class SwitchAction(private val payload: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (payload as MainActivity)
                    .navigateBack(null)
                Unit
            }

            1 -> {
                "onItemClicked: item = ${payload as AccountInfo}"
            }

            2 -> {
                "shouldOverrideUrlLoading: request = ${payload as WebResourceRequest}"
            }

            3 -> {
                "cancelBooking: recurrenceFrequency = ${(payload as BookingDetailsResponse).recurrenceFrequency}"
            }

            else -> {
                val self = payload as FmRecurringExtensionTimeFragment
                val values = self.adapter.getItems()
                self.eventBus.post(TaskTimeslotLog(values, 2))
                // The result is set before leaving the screen and carries a triggered flag
                // together with the same list posted above.
                self.setFragmentResult(
                    self.requestKey,
                    bundleOf(
                        "FmRecurringExtensionTimeListFragment#KEY_TRIGGERED" to true,
                        "FmRecurringExtensionTimeListFragment#KEY_TIMESLOTS" to values
                    )
                )
                self.getMainActivity()
                    ?.navigateBack(null)
                Unit
            }
        }
    }
}
