/*
 * Moves focus to the name input, then opens date entry starting from today. It does so only when
 * the title has text and at least one AHU is selected.
 */
package elrerel

import app.inject.LogMessageSupplier
import com.google.android.material.textfield.TextInputEditText
import java.util.Date

class DatePickerOpener(private val fragment: NewRecurringExtensionFragment, private val dateInput: TextInputEditText?) : () -> Unit {
    override fun invoke() {
        fragment.actionDispatcher.send(LogMessageSupplier(2))
        fragment.binding!!.nameInput.requestFocus()
        fragment.binding!!.titleInput.text.let {
            // The `return` inside `let` leaves `invoke` itself, so a failed check skips the date
            // entry entirely.
            if (it?.toString().isNullOrEmpty()) return
            if (fragment.getSelectedAhus().isNullOrEmpty()) return
        }
        // The date input must be non-null here or `!!` throws.
        fragment.onDateEntered(dateInput!!, Date(), TextFieldSetter(dateInput))
    }
}
