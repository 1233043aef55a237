/*
 * Switches the interval time picker between its clock and keyboard layouts on each click. The
 * listener flips clockFaceMode, shows one layout and hides the other, and gives the toggle button
 * the other mode's icon. It then reloads the shown layout from the layout's formatted time.
 */
package app.view.bridge

import android.view.View
import com.jalletia.one.viewxt.TimePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.content.res.AppCompatResources
import app.view.bridge.ViewxtDrawableIds as DrawableIds

class TimePickerToggleListener(
    val pickerLayout: TimePicker.IntervalTimePickerLayout,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = pickerLayout.context
        // This holds the mode from before the click: false leads to the clock layout and true to
        // the keyboard layout.
        val isKeyboardMode = pickerLayout.clockFaceMode
        pickerLayout.clockFaceMode = !isKeyboardMode

        if (!isKeyboardMode) {
            val binding = pickerLayout.binding!!
            binding.clockLayout.visibility = View.VISIBLE
            binding.keyboardLayout.visibility = View.GONE
            binding.modeToggleButton.icon =
                AppCompatResources.getDrawable(context, DrawableIds.ic_blviewxt_keyboard)
            val time = pickerLayout.formatTime()
            var time1: Date? = null
            try {
                // In both branches, formatTime output is parsed as "hh:mm a" in Locale.US, for
                // example "07:45 PM". Any parse failure leaves null, which is passed on to the
                // update call.
                time1 =
                    SimpleDateFormat(
                        "hh:mm a",
                        Locale.US,
                    ).parse(time)
            } catch (_: Exception) {
            }
            pickerLayout.updateClockViews(time1)
        } else {
            val binding = pickerLayout.binding!!
            binding.keyboardLayout.visibility = View.VISIBLE
            binding.clockLayout.visibility = View.GONE
            binding.modeToggleButton.icon =
                AppCompatResources.getDrawable(context, DrawableIds.ic_blviewxt_clock)
            val time = pickerLayout.formatTime()
            var time1: Date? = null
            try {
                time1 =
                    SimpleDateFormat(
                        "hh:mm a",
                        Locale.US,
                    ).parse(time)
            } catch (_: Exception) {
            }
            pickerLayout.updateKeyboardViews(time1)
        }
    }
}
