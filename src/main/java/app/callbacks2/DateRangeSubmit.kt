/*
 * Opens a date range picker for an event editor's text field after moving focus to the root layout
 * and hiding the keyboard. The field's current text is split on a spaced dash, and each end is
 * parsed as "dd MMM yyyy" in the US locale; any part that fails to parse becomes null. The chosen
 * range goes to DateRangeFormatter, together with a TextInputBinding for the same field.
 */
package app.callbacks2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.security.crypto.DateUtils
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.view.bridge.showDateRangePicker

/**
 * Hides the keyboard and opens the date range picker, prefilled from the
 * "start - end" text of [input]. [offsetDays] limits how far ahead a date may be picked.
 */
class DateRangeSubmit(val fragment: EventEditorFragment, val input: TextInputEditText?, val offsetDays: Int?) : () -> Unit {
    override fun invoke() = fragment.run {
        val editText = this@DateRangeSubmit.input!!
        val textBinding = TextInputBinding(0, editText, fragment)
        fragment.binding!!.rootLayout.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // Text with no spaced dash yields a single part, so start and end are both parsed from
        // that one string.
        val parts = editText.text?.toString()?.split(Regex("""\s+-\s+"""))?.map { it.trim() }
        val start = parts?.firstOrNull()?.let { try { SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it) } catch (e: Exception) { null } }
        val end = parts?.lastOrNull()?.let { try { SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it) } catch (e: Exception) { null } }
        actionQueue.log(DateRangeLogThunk(start, end))
        // firstDate is the current moment. finalDate is offsetDays added to the truncated current
        // date, or null when offsetDays is null.
        showDateRangePicker(
            startDate = start,
            endDate = end,
            firstDate = Date(),
            finalDate = offsetDays?.let { DateUtils.addDays(DateUtils.truncateTime(Date()), it) },
            activity = mainActivity!!,
            onDatesSelected = DateRangeFormatter(textBinding, this)
        )
    }
}
