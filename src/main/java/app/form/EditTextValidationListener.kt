package app.form

import android.widget.EditText

/**
 * Shows the validation error on the field itself, for a field that has no TextInputLayout around
 * it: a valid text clears it, an invalid one sets [errorMessage].
 */
class EditTextValidationListener(
    private val editText: EditText,
    private val errorMessage: String?,
    private val validator: (String) -> Boolean
) : (String) -> Unit {
    override fun invoke(p1: String) {
        editText.error = if (validator(p1)) null else errorMessage
    }
}
