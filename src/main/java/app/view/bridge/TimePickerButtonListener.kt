/*
 * Handles a control button of the interval time picker. The dialog is dismissed first. Then
 * onTimeSelected, when set, gets the chosen time with BUTTON_POSITIVE, or null with
 * BUTTON_NEGATIVE.
 */
package app.view.bridge

import android.content.DialogInterface
import com.jalletia.one.viewxt.TimePicker.IntervalTimePickerFragment
import com.jalletia.one.viewxt.TimePicker.IntervalTimePickerLayout.ControlButton
import java.util.Date

class TimePickerButtonListener(private val dialog: IntervalTimePickerFragment) : (ControlButton, Date?) -> Unit {
    override fun invoke(which: ControlButton, time: Date?) {
        // Dismissal comes before the null check, so the dialog closes even with no onTimeSelected
        // set and for any other ControlButton value.
        dialog.dismiss()
        dialog.onTimeSelected?.let {
            when {
                which == ControlButton.POSITIVE -> {
                    it.invoke(time, DialogInterface.BUTTON_POSITIVE)
                }
                which == ControlButton.NEGATIVE -> {
                    it.invoke(null, DialogInterface.BUTTON_NEGATIVE)
                }
            }
        }
    }
}
