package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.callbacks2.UnitInfoDropDown
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.R

/** The views of layout event_editor_form (app.callbacks2.EventEditorFragment). */
class EventEditorBinding(
    val root: NestedScrollView,
    val rootLayout: LinearLayout,
    val focusHolder: View,
    val tvTextHeading: TextView,
    val titleInputLayout: TextInputLayout,
    val titleInput: TextInputEditText,
    val descriptionInputLayout: TextInputLayout,
    val descriptionInput: TextInputEditText,
    val oneTimeDateInputLayout: TextInputLayout,
    val oneTimeDateInput: TextInputEditText,
    val dateRangeInputLayout: TextInputLayout,
    val dateRangeInput: TextInputEditText,
    val allDaySwitch: SwitchMaterial,
    val startTimeInputLayout: TextInputLayout,
    val startTimeInput: TextInputEditText,
    val endTimeInputLayout: TextInputLayout,
    val endTimeInput: TextInputEditText,
    val timeDivider: View,
    val frequencyInputLayout: TextInputLayout,
    val frequencyInput: TextInputEditText,
    val selectedDaysText: TextView,
    val monthlyOptionsLayout: TextInputLayout,
    val textInputEditMonthlyOptions: TextInputEditText,
    val unitDropDown: UnitInfoDropDown,
    val noUnitLabel: TextView,
    val venueInputLayout: TextInputLayout,
    val venueInput: TextInputEditText,
    val maxCapacityInputLayout: TextInputLayout,
    val maxCapacityInput: TextInputEditText,
    val saveButton: MaterialButton,
) {
    /** The title field, under the name the save action uses. */
    val statesInput: TextInputEditText get() = titleInput
    /** The view that takes focus when a popup closes. */
    val focusView: View get() = focusHolder
    /** The end time field, which the start time watcher moves forward. */
    val timeInput: TextInputEditText get() = endTimeInput
    /** The frequency field, which the frequency menu fills. */
    val selectedOptionText: TextInputEditText get() = frequencyInput
    /** The chosen week days, under the name the save action reads. */
    val weekDaysInput: TextView get() = selectedDaysText
    /** The monthly recurrence option field, under the names its handlers use. */
    val editText: TextInputEditText get() = textInputEditMonthlyOptions
    val valueField: TextInputEditText get() = textInputEditMonthlyOptions
    /** The start time, end time and divider, hidden together for an all-day event. */
    val firstCollapsibleView: View get() = startTimeInputLayout
    val secondCollapsibleView: View get() = endTimeInputLayout
    val thirdCollapsibleView: View get() = timeDivider

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EventEditorBinding {
            val root = inflater.inflate(R.layout.event_editor_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): EventEditorBinding = EventEditorBinding(
            view as NestedScrollView,
            view.findViewById(R.id.rootLayout)!!,
            view.findViewById(R.id.focusHolder)!!,
            view.findViewById(R.id.tvTextHeading)!!,
            view.findViewById(R.id.titleInputLayout)!!,
            view.findViewById(R.id.titleInput)!!,
            view.findViewById(R.id.descriptionInputLayout)!!,
            view.findViewById(R.id.descriptionInput)!!,
            view.findViewById(R.id.oneTimeDateInputLayout)!!,
            view.findViewById(R.id.oneTimeDateInput)!!,
            view.findViewById(R.id.dateRangeInputLayout)!!,
            view.findViewById(R.id.dateRangeInput)!!,
            view.findViewById(R.id.allDaySwitch)!!,
            view.findViewById(R.id.startTimeInputLayout)!!,
            view.findViewById(R.id.startTimeInput)!!,
            view.findViewById(R.id.endTimeInputLayout)!!,
            view.findViewById(R.id.endTimeInput)!!,
            view.findViewById(R.id.timeDivider)!!,
            view.findViewById(R.id.frequencyInputLayout)!!,
            view.findViewById(R.id.frequencyInput)!!,
            view.findViewById(R.id.selectedDaysText)!!,
            view.findViewById(R.id.monthlyOptionsLayout)!!,
            view.findViewById(R.id.textInputEditMonthlyOptions)!!,
            view.findViewById(R.id.unitDropDown)!!,
            view.findViewById(R.id.noUnitLabel)!!,
            view.findViewById(R.id.venueInputLayout)!!,
            view.findViewById(R.id.venueInput)!!,
            view.findViewById(R.id.maxCapacityInputLayout)!!,
            view.findViewById(R.id.maxCapacityInput)!!,
            view.findViewById(R.id.saveButton)!!,
        )
    }
}
