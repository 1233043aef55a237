package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of ResetPasswordFragment that it looks up when it inflates its layout.
 */
class ResetFormBinding(
    val root: NestedScrollView,
    val login: Button,
    val textInputEditUsername: TextInputEditText,
    val forgot: TextView
)
