/*
 * Handles a time string chosen for one input. It writes that text into the input and computes a
 * time 15 minutes later in the "hh:mm a" format with the US locale. If the chosen time is after
 * the time already in binding.timeInput, it replaces timeInput with the adjusted time.
 */
package app.callbacks2

import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.facility.model.InviteSettingInfo
import app.security.crypto.DateUtils
import ui.binding.EventEditorBinding
import app.util.addMinutes
import app.util.isAfterDate
import java.util.Date
import java.util.Locale

class TimeInputWatcher(
    private val view: TextInputEditText,
    private val binding: EventEditorBinding,
    private val inviteSettingInfo: InviteSettingInfo?
): (String) -> Unit {
    override fun invoke(text: String) {
        view.setText(text)
        val timePattern = "hh:mm a"
        val locale = Locale.US
        var adjustedTime: Date? = null
        val currentTime = DateUtils.parseDate(text, timePattern)
        if (currentTime != null) {
            val formattedTime = DateUtils.formatDate(timePattern, currentTime.addMinutes(15), locale)

            // The shifted time is compared to minCreationTime as formatted text, and a match swaps
            // in maxCreationTime. For example, 11:50 PM shifted by 15 minutes formats as "12:05
            // AM"; if minCreationTime is "12:05 AM", adjustedTime becomes the parsed
            // maxCreationTime.
            adjustedTime = if (formattedTime == inviteSettingInfo?.minCreationTime) {
                DateUtils.parseDate(inviteSettingInfo!!.maxCreationTime, timePattern)
            } else {
                DateUtils.parseDate(formattedTime, timePattern)
            }
        }

        val currentText = DateUtils.parseDate(text, timePattern)
        val timeInputCalendar = DateUtils.parseDate(binding.timeInput.text.toString(), timePattern)

        // timeInput is replaced only when the new text parses and is after timeInput's current
        // time; unparsable text leaves timeInput unchanged.
        if (currentText != null && currentText
                .isAfterDate(timeInputCalendar, false, false)) {
            binding.timeInput.setText(DateUtils.formatDate(timePattern, adjustedTime, locale))
        }
    }
}
