/*
 * Switches the clock picker from hours to minutes. It highlights the minute label, swaps the
 * visible input containers, and enables only the minutes that fit the picker's interval.
 */
package app.view.bridge

import android.view.View
import binding.ClockViewHolder
import com.jalletia.one.viewxt.TimePicker

class MinuteSelectListener(
    val binder: TimePicker.IntervalTimePickerLayout,
    val ui: ClockViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        ui.hourText.isActivated = false
        ui.minuteText.isActivated = true
        ui.minuteInputContainer.visibility = View.VISIBLE
        ui.hourInputContainer.visibility = View.GONE
        for (btn in binder.clockInputMinuteViews) {
            // With interval 15, 00, 15, 30 and 45 stay enabled and 10 is disabled. Non-numeric
            // text maps to -1, which stays enabled only when the interval is 1.
            val minuteValue = btn.text.toString().toIntOrNull() ?: -1
            btn.isEnabled = minuteValue % binder.interval.interval == 0
        }
        ui.extraInputContainer.visibility = if (binder.show59) View.VISIBLE else View.GONE
    }
}
