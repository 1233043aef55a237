/*
 * Uses the same payload-and-kind dispatch. Kind 0 logs a device list, kind 1 opens a day-selection
 * screen from a BookingCreationFragment, and any other kind logs a Date formatted by
 * RecurringExtensionTimeFragment.formatTime.
 */
package app.flow.lazy

import androidx.core.os.bundleOf
import app.booking.ui.BookingCreationFragment
import app.cyneza.ui2.DaySelectionFragment
import elrerel.RecurringExtensionTimeFragment
import com.jalletia.one.R
import java.util.Date

class SmartDevicesLogSupplier(private val payload: Any?, private val kind: Int) : () -> Any? {
    /**
     * Stores only the Date as payload, with kind 2, which reaches the formatting branch; the
     * fragment argument is not kept.
     */
    constructor(frag: RecurringExtensionTimeFragment, dt: Date) : this(payload = dt, kind = 2)

    override fun invoke() = when (kind) {
        0 -> {
            val devices = payload as List<*>
            "getSmartDeviceListInfo: devices = $devices"
        }
        1 -> {
            val frag = payload as BookingCreationFragment
            val activity = frag.getMainActivity()
            // With no main activity nothing is navigated, and a null selectedDays is passed on as
            // an empty list.
            if (activity != null) {
                val title = frag.getString(R.string.select_days)
                val selection = frag.selectedDays ?: emptyList()
                val daySelectionFragment = DaySelectionFragment().apply {
                    arguments = bundleOf(
                        "ARG_TITLE" to title,
                        "ARG_SELECTION" to selection
                    )
                }
                activity.navigateTo(daySelectionFragment)
            }
            Unit
        }
        else -> {
            val start = payload as Date
            "hasOverlap: start = ${RecurringExtensionTimeFragment.formatTime(start)}"
        }
    }
}
