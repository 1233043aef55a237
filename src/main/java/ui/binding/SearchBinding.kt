package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of NewAdHocExtensionFragment that it looks up when it inflates its layout.
 */
class SearchBinding(
    val root: NestedScrollView,
    val checkBoxTnc: MaterialCheckBox,
    val nestedScrollView: NestedScrollView,
    val itemContainer: ConstraintLayout,
    val ahuEdit: TextInputEditText,
    val endDateEdit: TextInputEditText,
    val endTimeEdit: TextInputEditText,
    val startDateEdit: TextInputEditText,
    val startTimeEdit: TextInputEditText,
    val unitEdit: TextInputEditText,
    val ahuLayout: TextInputLayout,
    val endDateLayout: TextInputLayout,
    val endTimeLayout: TextInputLayout,
    val startDateLayout: TextInputLayout,
    val startTimeLayout: TextInputLayout,
    val unitLayout: TextInputLayout,
    val textViewTnc: TextView
) {
    // The same fields under their layout IDs, as the date and time menu listeners name them.
    val textInputEditStartDate: TextInputEditText get() = startDateEdit
    val textInputEditStartTime: TextInputEditText get() = startTimeEdit
    val textInputEditEndDate: TextInputEditText get() = endDateEdit
    val textInputEditEndTime: TextInputEditText get() = endTimeEdit

    // The views the start-time menu's tap action (ChatActionCallback kind 1) names: the form's focus sink (as
    // EventActionTask clears focus into itemContainer) and the start date that the start time depends on.
    val focusTarget: ConstraintLayout get() = itemContainer
    val searchInput: TextInputEditText get() = startDateEdit
}
