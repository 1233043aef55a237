/*
 * Handles a tap on a date field. It moves focus off the field and hides the keyboard, then
 * preselects the date already typed. It sends an event carrying that date and opens a date picker
 * with today as its first date. The chosen date is written back with the same "dd MMM yyyy"
 * US-locale format used for parsing, so the text round-trips.
 */
package app.booking.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.view.fragment.fm.calnolor.MultiLogAction
import app.view.bridge.showDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Action for handling date filter click.
 */
class DateFilterAction(
    private val dateInput: TextInputEditText,
    private val fragment: BookingFormFragment
) : () -> Unit {
    override fun invoke() {
        // binding is dereferenced with !!, so this must only run while the form's views exist.
        fragment.binding!!.focusHolder.requestFocus()
        val inputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(dateInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        
        val currentText = dateInput.text?.toString()
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
        // A null text, or text that does not match the pattern, makes parse throw or be skipped,
        // giving null so the picker opens with no preselected date.
        val initialDate = if (currentText == null) {
            null
        } else {
            try {
                sdf.parse(currentText)
            } catch (e: Exception) {
                null
            }
        }
        
        fragment.validationEvents.send(MultiLogAction(initialDate, 3))
        
        val today = Date()
        // No upper limit value is built; null is passed as finalDate.
        val maxDate: Date? = null
        
        showDatePicker(
            currentDate = initialDate,
            firstDate = today,
            finalDate = maxDate,
            activity = fragment.getMainActivity()!!,
            onDateSelected = { date -> dateInput.setText(sdf.format(date)) }
        )
    }
}
