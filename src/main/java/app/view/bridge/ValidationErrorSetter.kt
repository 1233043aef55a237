/*
 * Sets or clears a TextInputLayout error each time the text changes.
 */
package app.view.bridge

import com.google.android.material.textfield.TextInputLayout

internal class ValidationErrorSetter(
    private val layout: TextInputLayout,
    private val validator: (String) -> Boolean,
    private val errorMessage: String?
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // A passing value clears the error with null. A failing one shows errorMessage, which, if
        // itself null, leaves no error shown.
        layout.error = if (validator(p1)) null else errorMessage
    }
}
