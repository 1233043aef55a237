/*
 * Holds every view of the event editor form, found by id from the inflated root: the title and
 * description fields, the date, time and frequency fields, the unit and venue fields, and the save
 * button. Besides the constructor fields it sets aliases that point at some of the same views, so
 * handlers that use different names all reach one shared set of views. inflate always finishes in
 * bind, and bind passes the views in the constructor's parameter order.
 */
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
    @JvmField val root: NestedScrollView,
    @JvmField val rootLayout: LinearLayout,
    @JvmField val focusHolder: View,
    @JvmField val tvTextHeading: TextView,
    @JvmField val titleInputLayout: TextInputLayout,
    @JvmField val titleInput: TextInputEditText,
    @JvmField val descriptionInputLayout: TextInputLayout,
    @JvmField val descriptionInput: TextInputEditText,
    @JvmField val oneTimeDateInputLayout: TextInputLayout,
    @JvmField val oneTimeDateInput: TextInputEditText,
    @JvmField val dateRangeInputLayout: TextInputLayout,
    @JvmField val dateRangeInput: TextInputEditText,
    @JvmField val allDaySwitch: SwitchMaterial,
    @JvmField val startTimeInputLayout: TextInputLayout,
    @JvmField val startTimeInput: TextInputEditText,
    @JvmField val endTimeInputLayout: TextInputLayout,
    @JvmField val endTimeInput: TextInputEditText,
    @JvmField val timeDivider: View,
    @JvmField val frequencyInputLayout: TextInputLayout,
    @JvmField val frequencyInput: TextInputEditText,
    @JvmField val selectedDaysText: TextView,
    @JvmField val monthlyOptionsLayout: TextInputLayout,
    @JvmField val textInputEditMonthlyOptions: TextInputEditText,
    @JvmField val unitDropDown: UnitInfoDropDown,
    @JvmField val noUnitLabel: TextView,
    @JvmField val venueInputLayout: TextInputLayout,
    @JvmField val venueInput: TextInputEditText,
    @JvmField val maxCapacityInputLayout: TextInputLayout,
    @JvmField val maxCapacityInput: TextInputEditText,
    @JvmField val saveButton: MaterialButton,
) {
    /** The title field, under the name the save action uses. */
    @JvmField val statesInput: TextInputEditText = titleInput
    /** The view that takes focus when a popup closes. */
    @JvmField val focusView: View = focusHolder
    /** The end time field, which the start time watcher moves forward. */
    @JvmField val timeInput: TextInputEditText = endTimeInput
    /** The frequency field, which the frequency menu fills. */
    @JvmField val selectedOptionText: TextInputEditText = frequencyInput
    /** The chosen week days, under the name the save action reads. */
    @JvmField val weekDaysInput: TextView = selectedDaysText
    /** The monthly recurrence option field, under the names its handlers use. */
    @JvmField val editText: TextInputEditText = textInputEditMonthlyOptions
    // A second name for the same monthly option field as editText, so a write through either name
    // reaches one view.
    @JvmField val valueField: TextInputEditText = textInputEditMonthlyOptions
    /** The start time, end time and divider, hidden together for an all-day event. */
    @JvmField val firstCollapsibleView: View = startTimeInputLayout
    // These fields are set once from the constructor values, so hiding firstCollapsibleView,
    // secondCollapsibleView and thirdCollapsibleView hides the start time layout, the end time
    // layout and the divider themselves.
    @JvmField val secondCollapsibleView: View = endTimeInputLayout
    @JvmField val thirdCollapsibleView: View = timeDivider

    // @JvmStatic lets Java callers reach these as EventEditorBinding.inflate and
    // EventEditorBinding.bind.
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EventEditorBinding {
            // Inflated without attaching, so a given parent only contributes layout params;
            // addView below attaches it when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.event_editor_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a NestedScrollView, and each other view is searched for by id from the
         * root. The !! makes a missing id throw a NullPointerException before the object exists.
         * The argument list must keep the constructor's order: swapping two views of the same type
         * here, such as titleInput and descriptionInput, would still compile but bind each name to
         * the other field.
         */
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
