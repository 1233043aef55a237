package ui.binding

import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of ProfileEditFragment that it looks up when it inflates its layout.
 */
class ProfileBinding(
    val root: NestedScrollView,
    val buttonChangePhoto: MaterialButton,
    val checkBoxAgreement: MaterialCheckBox,
    val imageViewAvatar: ImageView,
    val textInputEditFullName: TextInputEditText,
    val textInputEditMobileNumber: TextInputEditText,
    val textInputUsername: TextInputEditText
)
