package app.dialogs

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton

/** The views of layout login_dialog_fragment that LoginDialogFragment keeps. */
class LoginDialogFragmentBinding(
    val root: CoordinatorLayout,
    val buttonClose: MaterialButton,
    val buttonLogin: MaterialButton,
    val buttonSignup: MaterialButton
)
