/*
 * Clock-face hour click handler. It marks the tapped hour as the only activated one, stores it
 * zero-padded, rotates the hour hand, and then moves on to minute selection.
 */
package app.view.bridge

import android.view.View
import android.widget.TextView
import binding.ClockViewHolder
import com.jalletia.one.viewxt.TimePicker

class HourSelectListener(
    val binder: TimePicker.IntervalTimePickerLayout,
    val ui: ClockViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (btn in binder.clockInputHourViews) {
            (btn as TextView).isActivated = false
        }
        v.isActivated = true
        // Text "7" becomes "07". A view that is not a TextView falls back to "12".
        val hour = ((v as? TextView)?.text?.toString() ?: "12").padStart(2, '0')
        binder.hour = hour
        ui.hourText.text = hour
        // Clicking the minute label switches input to minutes through that label's own click
        // handler.
        ui.minuteText.performClick()
        // The tag holds the hand angle in degrees. A missing or non-numeric tag resets the angle
        // to 0.
        ui.hourHand.rotation = v.tag?.toString()?.toFloatOrNull() ?: 0f
    }
}
