/*
 * Same flow as the single-date action, but for a range. The field's text is split into a start and
 * an end, each is parsed separately, and the pair is logged. The range picker then opens from
 * today with a null finalDate. Its selection goes to a DateRangeLabelAction wrapping a
 * TextSetAction for this input.
 */
package app.booking.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import app.view.bridge.showDateRangePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Action for handling date range filter click.
 */
class DateRangeFilterAction(
    private val dateInput: TextInputEditText,
    private val fragment: BookingFormFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.focusHolder.requestFocus()
        val inputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(dateInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        val currentText = dateInput.text?.toString()
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
        // Splits on a hyphen with whitespace on both sides, so "A - B" gives [A, B]. Text with no
        // such separator gives one piece, which then serves as both start and end. Null text makes
        // parts null, and both dates are null.
        val parts = currentText?.split(Regex("\\s+-\\s+"))?.map { it.trim() }

        // A parse failure nulls only this end of the range; the other end can still be
        // preselected.
        val initialStart = parts?.firstOrNull()?.let { 
            try { sdf.parse(it) } catch (e: Exception) { null }
        }
        val initialEnd = parts?.lastOrNull()?.let { 
            try { sdf.parse(it) } catch (e: Exception) { null }
        }

        fragment.validationEvents.send { "showDateRangePicker: start = $initialStart, end = $initialEnd" }

        showDateRangePicker(
            startDate = initialStart,
            endDate = initialEnd,
            firstDate = Date(),
            finalDate = null,
            activity = fragment.getMainActivity()!!,
            onDatesSelected = DateRangeLabelAction(TextSetAction(dateInput, fragment), fragment)
        )
    }
}
