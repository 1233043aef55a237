package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of SignUpFragment that it looks up when it inflates its layout.
 */
class EmailFormBinding(
    val root: NestedScrollView,
    val buttonBack: MaterialButton,
    val buttonNeedHelp: Button,
    val buttonNext: Button,
    val emailInput: TextInputEditText,
    val emailAddressTitle: TextInputLayout,
    val termsText: TextView
) {
    // The same views under the names the email validation (FlowOrEmailHandler) uses.
    val emailEditText: TextInputEditText get() = emailInput
    val emailInputLayout: TextInputLayout get() = emailAddressTitle
    val submitButton: Button get() = buttonNext
}
