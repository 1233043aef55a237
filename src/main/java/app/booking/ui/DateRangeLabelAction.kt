/*
 * Formats the start and end dates as "dd MMM yyyy" in Locale.US, so month names stay English on
 * any device locale. The result goes into range_dash_string and then to the label. A null date
 * gives an empty part.
 */
package app.booking.ui

import resources.R
import app.security.crypto.DateFormatter
import java.util.Date
import java.util.Locale

class DateRangeLabelAction(
    private val label: TextSetAction,
    private val fragment: BookingFormFragment
) : (Date?, Date?) -> Unit {

    override fun invoke(startDate: Date?, endDate: Date?) {
        val start = startDate?.let {
            DateFormatter
                .format("dd MMM yyyy", it, Locale.US)
        } ?: ""
        val end = endDate?.let {
            DateFormatter
                .format("dd MMM yyyy", it, Locale.US)
        } ?: ""
        label("${fragment.getString(R.string.range_dash_string, start, end)}")
    }
}
