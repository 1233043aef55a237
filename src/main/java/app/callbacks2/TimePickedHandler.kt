/*
 * Handles a picked time by moving focus to the fragment's focus holder and passing the time as
 * "hh:mm a" text to the callback.
 */
package app.callbacks2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimePickedHandler(
    val fragment: EventEditorFragment,
    val callback: (String) -> Unit,
    val fallbackDate: Date?
) : Function1<Date?, Unit> {
    override fun invoke(time: Date?) = with(fragment) {
        binding!!.focusHolder.requestFocus()

        // A null pick falls back to fallbackDate; if both are null the callback gets an empty
        // string.
        val fromDate = time ?: fallbackDate
        val fromDateStr = fromDate?.let { SimpleDateFormat("hh:mm a", Locale.US).format(it) }.orEmpty()
        callback(fromDateStr)
    }
}
