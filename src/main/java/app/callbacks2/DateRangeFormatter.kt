/*
 * Formats an optional start and end date as "dd MMM yyyy", with Locale.US month names whatever the
 * device locale, fills the fragment's range string resource with them and hands the result to the
 * callback.
 */
package app.callbacks2

import java.text.SimpleDateFormat
import res.R
import java.util.Date
import java.util.Locale

class DateRangeFormatter(
    val callback: TextInputBinding,
    val fragment: EventEditorFragment
) : Function2<Date?, Date?, Unit> {
    override fun invoke(fromDate: Date?, toDate: Date?) {
        val dateFormat = "dd MMM yyyy"

        // A null date becomes an empty string, so the resource is still filled with two arguments.
        val fromDateStr = fromDate?.let { SimpleDateFormat(dateFormat, Locale.US).format(it) }.orEmpty()
        val toDateStr = toDate?.let { SimpleDateFormat(dateFormat, Locale.US).format(it) }.orEmpty()
        val formattedDate = fragment.getString(R.string.range_dash_string, fromDateStr, toDateStr)

        callback(formattedDate)
    }
}
