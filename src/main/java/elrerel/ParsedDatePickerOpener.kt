/*
 * Works like the plain date opener, with an extra check that the date text is non-empty. It then
 * starts date entry from the date parsed out of that text.
 */
package elrerel

import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.view.activity.AlreadyShowingFragmentLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ParsedDatePickerOpener(private val fragment: NewRecurringExtensionFragment, private val dateInput: TextInputEditText?) : () -> Unit {
    override fun invoke() {
        fragment.actionDispatcher.send(AlreadyShowingFragmentLog(1))
        fragment.binding!!.nameInput.requestFocus()
        fragment.binding!!.titleInput.text.let {
            if (it?.toString().isNullOrEmpty()) return
            if (fragment.getSelectedAhus().isNullOrEmpty()) return
            // Each `return` leaves `invoke`, so all three fields must be filled before anything
            // opens.
            if (fragment.binding!!.dateText.text?.toString().isNullOrEmpty()) return
        }
        fragment.onDateEntered(
                dateInput!!,
                fragment.binding!!.dateText.text?.toString()?.let {
                    // a date that cannot be parsed falls back to today
                    try {
                        // The pattern is "dd MMM yy" with US month names, so "05 Mar 24" parses as
                        // 5 March. Any other text throws.
                        SimpleDateFormat(
                                "dd MMM yy",
                                Locale.US
                        ).parse(it)
                    } catch (e: Exception) {
                        // The caught exception becomes null, so the elvis below takes over.
                        null
                    }
                } ?: Date(),
                TextFieldSetter(dateInput)
        )
    }
}
