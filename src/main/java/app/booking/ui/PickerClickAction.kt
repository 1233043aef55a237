/*
 * Opens the form fragment's picker for the given field and writes the picked value back into that
 * same field, so editText must be non-null.
 */
package app.booking.ui

import ui.binding.BookingFormBinding as BookingFormFragmentBinding
import com.google.android.material.textfield.TextInputEditText

class PickerClickAction(
    private val fragment: BookingFormFragment,
    private val editText: TextInputEditText?,
    private val binding: BookingFormFragmentBinding
) : () -> Unit {

    override fun invoke() {
        val field = editText!!
        fragment.showPicker(field, false) { field.setText(it) }
    }
}
