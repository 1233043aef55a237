/*
 * Positive-button handler that joins the date label and the formatted time, parses them as one
 * US-locale date, and passes the Date to onButtonClick.
 */
package app.view.bridge

import android.view.View
import com.jalletia.one.viewxt.TimePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateConfirmClickListener(
    val binder: TimePicker.IntervalTimePickerLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.onButtonClick(
            TimePicker.IntervalTimePickerLayout.ControlButton.POSITIVE,
            (binder.dateLabel + ", " + binder.formatTime()).let {
                try {
                    // The text must match "dd MMM yyyy, hh:mm a". Any parse failure passes null
                    // instead of a Date.
                    SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(it)
                } catch (e: Exception) {
                    null as Date?
                }
            }
        )
    }
}
