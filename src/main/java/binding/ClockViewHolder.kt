/*
 * Holds the time picker's views in fields that are fixed at construction, so every holder of this
 * object reaches the same view instances. The body adds role names over some constructor fields.
 * Each role name is set once from a constructor parameter, so it and the original name always
 * refer to one view, and several role names share a view. Acting through any of the names acts on
 * that one view.
 */
package binding

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton

/**
 * The views of the time picker dialog (layout blviewxt_time_picker) that TimePicker looks up when it
 * inflates it, in its order. The listeners of app.view.bridge read some of them under the names of
 * their role (the fields in the body).
 */
class ClockViewHolder(
    @JvmField val root: ConstraintLayout,
    @JvmField val buttonCancel: MaterialButton,
    @JvmField val buttonOk: MaterialButton,
    @JvmField val buttonSwitch: MaterialButton,
    @JvmField val constraintLayout: ConstraintLayout,
    @JvmField val editTextHourKb: EditText,
    @JvmField val editTextMinuteKb: EditText,
    @JvmField val hourHand: ImageView,
    @JvmField val minuteHand: ImageView,
    @JvmField val inputModeClock: Group,
    @JvmField val inputModeKeyboard: Group,
    @JvmField val layoutHours: ConstraintLayout,
    @JvmField val layoutMinutes: ConstraintLayout,
    @JvmField val textViewAm: TextView,
    @JvmField val textViewAmKb: TextView,
    @JvmField val hourLabel: TextView,
    @JvmField val textViewHour01: TextView,
    @JvmField val textViewHour02: TextView,
    @JvmField val textViewHour03: TextView,
    @JvmField val textViewHour04: TextView,
    @JvmField val textViewHour05: TextView,
    @JvmField val textViewHour06: TextView,
    @JvmField val textViewHour07: TextView,
    @JvmField val textViewHour08: TextView,
    @JvmField val textViewHour09: TextView,
    @JvmField val textViewHour10: TextView,
    @JvmField val textViewHour11: TextView,
    @JvmField val textViewHour12: TextView,
    @JvmField val minuteLabel: TextView,
    @JvmField val textViewMinute00: TextView,
    @JvmField val textViewMinute05: TextView,
    @JvmField val textViewMinute10: TextView,
    @JvmField val textViewMinute15: TextView,
    @JvmField val textViewMinute20: TextView,
    @JvmField val textViewMinute25: TextView,
    @JvmField val textViewMinute30: TextView,
    @JvmField val textViewMinute35: TextView,
    @JvmField val textViewMinute40: TextView,
    @JvmField val textViewMinute45: TextView,
    @JvmField val textViewMinute50: TextView,
    @JvmField val textViewMinute55: TextView,
    @JvmField val textViewMinute59: TextView,
    @JvmField val textViewPm: TextView,
    @JvmField val textViewPmKb: TextView,
    @JvmField val textViewTitle: TextView
) {
    // clockLayout and inputContainer are the same clock-mode group, so hiding it through either
    // name hides the same views.
    @JvmField val clockLayout: Group = inputModeClock
    @JvmField val keyboardLayout: Group = inputModeKeyboard
    // The button that switches between clock and keyboard input.
    @JvmField val modeToggleButton: MaterialButton = buttonSwitch
    // hourText and primaryModeButton are both the hour label.
    @JvmField val hourText: TextView = hourLabel
    // minuteText and secondaryModeButton are both the minute label.
    @JvmField val minuteText: TextView = minuteLabel
    // hourInputContainer and primaryInputLayout both hold layoutHours; minuteInputContainer and
    // secondaryInputLayout both hold layoutMinutes.
    @JvmField val hourInputContainer: ConstraintLayout = layoutHours
    @JvmField val minuteInputContainer: ConstraintLayout = layoutMinutes
    // Despite its name, this is a TextView: the minute-59 label.
    @JvmField val extraInputContainer: TextView = textViewMinute59
    @JvmField val primaryModeButton: TextView = hourLabel
    @JvmField val secondaryModeButton: TextView = minuteLabel
    @JvmField val primaryInputLayout: ConstraintLayout = layoutHours
    @JvmField val secondaryInputLayout: ConstraintLayout = layoutMinutes
    @JvmField val inputContainer: Group = inputModeClock
}
