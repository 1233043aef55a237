package app.feedback.callbacks

import android.widget.EditText
import app.view.bridge.attachValidator

/**
 * Checks the field as it is edited: blank text shows [errorMessage] on the field's layout, and
 * every check tells [onValidated] whether the text passed.
 */
fun EditText.makeNeedFocusInNotBlankValidated(errorMessage: String?, onValidated: (Boolean) -> Unit) {
    attachValidator(errorMessage) { text ->
        val isValid = text.isNotBlank()
        onValidated(isValid)
        isValid
    }
}
