package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of NewRecurringExtensionFragment that it looks up when it inflates its layout.
 */
class ElreRelFormBinding(
    val root: NestedScrollView,
    val checkBoxTnc: MaterialCheckBox,
    val nestedScrollView: NestedScrollView,
    val itemContainer: ConstraintLayout,
    val switchPublicHoliday: SwitchMaterial,
    val textInputEditAhu: TextInputEditText,
    val textInputEditEndDate: TextInputEditText,
    val textInputEditExtensionTime: TextInputEditText,
    val textInputEditStartDate: TextInputEditText,
    val textInputEditUnit: TextInputEditText,
    val textInputLayoutAhu: TextInputLayout,
    val textInputLayoutEndDate: TextInputLayout,
    val textInputLayoutExtensionTime: TextInputLayout,
    val textInputLayoutStartDate: TextInputLayout,
    val textInputLayoutUnit: TextInputLayout,
    val textViewTnc: TextView
)
