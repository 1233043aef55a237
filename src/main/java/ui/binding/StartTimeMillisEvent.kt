package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of VerifyTrustedDeviceFragment that it looks up when it inflates its layout.
 */
class StartTimeMillisEvent(
    val root: NestedScrollView,
    val buttonSubmit: Button,
    val needHelpView: TextView,
    val verificationCodeInputLayout: TextInputLayout,
    val verificationCodeInput: TextInputEditText
)
