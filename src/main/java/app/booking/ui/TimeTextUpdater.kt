/*
 * Writes a picked start time into the given input, then fills the form's end-time field with the
 * time 15 minutes later. All parsing and formatting uses "hh:mm a" in US locale. If the start text
 * does not parse, the end field gets formatDate's result for null.
 */
package app.booking.ui

import app.security.crypto.DateUtils
import app.util.addMinutes
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import ui.binding.BookingFormBinding

class TimeTextUpdater(val input: TextInputEditText, val binding: BookingFormBinding) : (String) -> Unit {
    override fun invoke(timeText: String) {
        input.setText(timeText)
        
        val locale = Locale.US
        val pattern = "hh:mm a"
        val startTime = DateUtils.parseDate(timeText, pattern)
        
        // End time is 15 minutes later, capped at 11:59 PM instead of wrapping to midnight
        val finalCal = if (startTime != null) {
            val startStr = DateUtils.formatDate("HH:mm", startTime, locale)
            val formattedStr = DateUtils.formatDate(pattern, startTime.addMinutes(15), locale)
            // For example, 11:50 PM plus 15 minutes gives 12:05 AM, and its 24-hour form 00:05
            // sorts below 23:50, so the end becomes 11:59 PM. Zero-padded HH:mm strings compare
            // correctly as text.
            if (formattedStr == "12:00 AM" ||
                DateUtils.formatDate("HH:mm", DateUtils.parseDate(formattedStr, pattern), locale) < startStr
            ) {
                DateUtils.parseDate("11:59 PM", pattern)
            } else {
                DateUtils.parseDate(formattedStr, pattern)
            }
        } else {
            null
        }
        
        binding.endTimeInput.setText(DateUtils.formatDate(pattern, finalCal, locale))
    }
}
