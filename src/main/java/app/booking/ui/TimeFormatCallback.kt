/*
 * Handles a picked time for booking creation by focusing the time field and passing the chosen or
 * default time as "hh:mm a" text, or as an empty string when neither exists.
 */
package app.booking.ui

import app.security.crypto.DateFormatter
import java.util.Date
import java.util.Locale

class TimeFormatCallback(
    private val fragment: BookingCreationFragment,
    private val onTimeSelected: (String) -> Unit,
    private val defaultTime: Date?
) : (Date?) -> Unit {

    override fun invoke(selected: Date?) {
        fragment.binding!!.timeField.requestFocus()
        val date = selected ?: defaultTime
        onTimeSelected(
            if (date != null) DateFormatter.format2("hh:mm a", date, Locale.US) else ""
        )
    }
}
