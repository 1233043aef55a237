package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of ReloginFragment that it looks up when it inflates its layout.
 */
class ReloginBinding(
    val root: NestedScrollView,
    val buttonAppLock: Button,
    val buttonClose: MaterialButton,
    val buttonGuest: MaterialButton,
    val buttonLogin: Button,
    val textInputEditPassword: TextInputEditText,
    val textViewEmailLabel: TextView,
    val textViewForgotPassword: TextView,
    val textViewResetAccount: TextView
)
