/*
 * Kind 0 hides the keyboard and opens a date picker for an event-editor date field. The picker is
 * seeded with the field's current date and bounded from now up to the invite-setting limit. A
 * picked date goes to DateFormatCallback, which wraps a TextSyncCallback tied to the field. Other
 * kinds only build a log string about a currency and its unit.
 */
package app.callbacks2

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.MutableState

import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.event.constants.RecurrenceType

import app.view.bridge.showDatePicker
import app.util.addDays
import app.util.truncateTime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PickerActionSupplier(
    val kind: Int,
    val screen: Any,
    val value: Any
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = screen as EventEditorFragment
            val etDate = value as TextInputEditText
            val inviteSetting = f.inMemoryCache.getInviteSetting()
            // The limit depends on recurrence type and is reduced by one, so a limit of 30 gives
            // 29 days. It is null when settings or the value are missing.
            val maxAllowedDays = if (f.recurrenceType == RecurrenceType.ONE_TIME) {
                inviteSetting?.maxDayOneTimeEvent?.toInt()
            } else {
                inviteSetting?.maxDayRecurringEvent?.toInt()
            }?.minus(1)
            val setInput = TextSyncCallback(etDate, f)
            val maxDays = maxAllowedDays

            with(f.binding) {
                // Focus moves to the heading before the keyboard is hidden, so the date field is
                // not left focused.
                tvTextHeading.requestFocus()
                val imm =
                    f.requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                imm.hideSoftInputFromWindow(etDate.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            // Text that is empty or not in the "dd MMM yyyy" US format leaves current null.
            val current = etDate.text?.toString()?.let {
                try {
                    SimpleDateFormat(
                        "dd MMM yyyy",
                        Locale.US
                    ).parse(it)
                } catch (_: Exception) {
                    null
                }
            }
            f.logger.debug(PickerLogMessage(current, 0))
            val today = Date()
            val minDate = today
            // With no limit there is no maximum date. Otherwise it is today truncated by
            // truncateTime, plus maxDays days.
            val maxDate = maxDays?.let {
                Date().truncateTime().addDays(it)
            }
            // This throws if the fragment has no mainActivity.
            showDatePicker(
                current,
                minDate,
                maxDate,
                activity = f.mainActivity!!,
                onDateSelected = DateFormatCallback(setInput)
            )
            Unit
        }
        else -> {
            // Unlike kind 0, this branch returns the built String rather than Unit.
            val currency = screen as String
            val currencyUnit = value as MutableState<*>
            "extractNonZeroDigits: end unit -> currency = $currency | currencyUnit = ${currencyUnit.value}"
        }
    }
}
