/*
 * Minute click handler. It activates only the tapped minute view, stores its zero-padded text as
 * the minute, and rotates the minute hand to the angle in its tag.
 */
package app.view.bridge

import android.view.View
import android.widget.TextView
import binding.ClockViewHolder
import com.jalletia.one.viewxt.TimePicker

class SecondSelectListener(
    val binder: TimePicker.IntervalTimePickerLayout,
    val ui: ClockViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (btn in binder.clockInputMinuteViews) {
            (btn as TextView).isActivated = false
        }
        v.isActivated = true
        // Text "5" becomes "05". A view that is not a TextView gives "" padded to "00".
        val minute = ((v as? TextView)?.text?.toString() ?: "").padStart(2, '0')
        binder.minute = minute
        ui.minuteText.text = minute
        // A missing or non-numeric tag resets the hand to 0 degrees.
        ui.minuteHand.rotation = v.tag?.toString()?.toFloatOrNull() ?: 0f
    }
}
