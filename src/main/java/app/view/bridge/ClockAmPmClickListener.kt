/*
 * Clock-mode AM/PM click handler that activates only the tapped view and stores its tag, not its
 * text, as amPm.
 */
package app.view.bridge

import android.view.View
import android.widget.TextView
import com.jalletia.one.viewxt.TimePicker

class ClockAmPmClickListener(
    val binder: TimePicker.IntervalTimePickerLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast throws if any view in the list is not a TextView.
        for (btn in binder.clockInputAmPmViews) {
            (btn as TextView).isActivated = false
        }
        v.isActivated = true
        binder.amPm = (v as? TextView)?.tag?.toString().orEmpty()
    }
}
