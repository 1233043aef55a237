package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The views of AppLockFragment that it looks up when it inflates its layout.
 */
class LoginDialogBinding(
    val root: NestedScrollView,
    val switchAppLock: SwitchMaterial,
    val textViewInfo: TextView
)
