/*
 * Click handler that makes the tapped keyboard AM/PM view the only activated one and stores its
 * text as amPm. A view that is not a TextView stores an empty string.
 */
package app.view.bridge

import android.view.View
import android.widget.TextView
import com.jalletia.one.viewxt.TimePicker

class AmPmSelectListener(
    val binder: TimePicker.IntervalTimePickerLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.keyboardInputAmPmViews.forEach { it.isActivated = false }
        v.isActivated = true
        binder.amPm = (v as? TextView)?.text?.toString().orEmpty()
    }
}
