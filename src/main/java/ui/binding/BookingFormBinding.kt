/*
 * Holds the views of the booking creation form. inflate builds the layout, and bind fetches
 * twenty-four children by id, plus the root, and passes them to the constructor by position. Below
 * the constructor, getters give the same views second names, and some of those names share one
 * view. A missing id or a view of another type makes bind throw, so a binding it returns has every
 * field set.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.R

/** The views of layout booking_form (app.booking.ui.BookingCreationFragment). */
class BookingFormBinding(
    val root: NestedScrollView,
    val focusTarget: LinearLayout,
    val nameInput: TextInputEditText,
    val descriptionInput: TextInputEditText,
    val contactInput: TextInputEditText,
    val startDateLayout: TextInputLayout,
    val startDateInput: TextInputEditText,
    val dateRangeLayout: TextInputLayout,
    val dateRangeInput: TextInputEditText,
    val frequencyLayout: TextInputLayout,
    val frequencyInput: TextInputEditText,
    val selectedDaysLabel: TextView,
    val systemInputLayout: TextInputLayout,
    val systemInput: TextInputEditText,
    val allDayCheckBox: CheckBox,
    val facilityContainer: LinearLayout,
    val startTimeInput: TextInputEditText,
    val endTimeInput: TextInputEditText,
    val errorInput: TextInputLayout,
    val timeRangeInput: TextInputEditText,
    val inputLayout: TextInputLayout,
    val editText: TextInputEditText,
    val selectionLayout: TextInputLayout,
    val selectionInput: TextInputEditText,
    val searchButton: MaterialButton,
) {
    // The same views under the names that the form's helpers use.
    val focusHolder: View get() = focusTarget
    /**
     * Each getter returns the stored view on every call, so an alias and its original name always
     * refer to the same object.
     */
    val titleField: TextInputEditText get() = nameInput
    val descriptionField: TextInputEditText get() = descriptionInput
    val contactField: TextInputEditText get() = contactInput
    /** The one-time booking's date (read as the request's start date). */
    val locationField: TextInputEditText get() = startDateInput
    val frequencyField: TextInputEditText get() = frequencyInput
    val daysField: TextView get() = selectedDaysLabel
    /**
     * startTimeField and fromTimeText both return startTimeInput, and endTimeField and toTimeText
     * both return endTimeInput. A listener or text set through one name is seen through the other.
     */
    val startTimeField: TextInputEditText get() = startTimeInput
    val endTimeField: TextInputEditText get() = endTimeInput
    val fromTimeText: TextInputEditText get() = startTimeInput
    val toTimeText: TextInputEditText get() = endTimeInput
    /**
     * timeRangeField returns dateRangeInput, while timeField returns timeRangeInput. Check the
     * target, not the alias name, before changing either.
     */
    val timeRangeField: TextInputEditText get() = dateRangeInput
    val timeField: TextInputEditText get() = timeRangeInput
    /**
     * allSelectedSwitch is a CheckBox, so its state is read and set through isChecked.
     */
    val allSelectedSwitch: CheckBox get() = allDayCheckBox
    val textInputLayout: TextInputLayout get() = inputLayout
    val selectionText: TextInputEditText get() = selectionInput

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BookingFormBinding {
            // attachToRoot stays false so the returned view is the form's own NestedScrollView.
            // With true, inflate would return the parent, and the cast in bind would fail.
            val root = inflater.inflate(R.layout.booking_form, parent, false)
            // If attachToParent is true and parent is null, the safe call skips addView and the
            // form is returned unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast on the root runs first, so a wrong root type throws ClassCastException before
         * any lookup. findViewById can also match the root itself. The arguments are evaluated in
         * order, so the first missing id throws a NullPointerException from !! whose message does
         * not name that id.
         */
        @JvmStatic
        fun bind(view: View): BookingFormBinding = BookingFormBinding(
            view as NestedScrollView,
            view.findViewById(R.id.focusTarget)!!,
            view.findViewById(R.id.nameInput)!!,
            view.findViewById(R.id.descriptionInput)!!,
            view.findViewById(R.id.contactInput)!!,
            view.findViewById(R.id.startDateLayout)!!,
            view.findViewById(R.id.startDateInput)!!,
            view.findViewById(R.id.dateRangeLayout)!!,
            view.findViewById(R.id.dateRangeInput)!!,
            view.findViewById(R.id.frequencyLayout)!!,
            view.findViewById(R.id.frequencyInput)!!,
            view.findViewById(R.id.selectedDaysLabel)!!,
            view.findViewById(R.id.systemInputLayout)!!,
            view.findViewById(R.id.systemInput)!!,
            view.findViewById(R.id.allDayCheckBox)!!,
            view.findViewById(R.id.facilityContainer)!!,
            view.findViewById(R.id.startTimeInput)!!,
            view.findViewById(R.id.endTimeInput)!!,
            view.findViewById(R.id.errorInput)!!,
            view.findViewById(R.id.timeRangeInput)!!,
            view.findViewById(R.id.inputLayout)!!,
            view.findViewById(R.id.editText)!!,
            view.findViewById(R.id.selectionLayout)!!,
            view.findViewById(R.id.selectionInput)!!,
            view.findViewById(R.id.searchButton)!!,
        )
    }
}
