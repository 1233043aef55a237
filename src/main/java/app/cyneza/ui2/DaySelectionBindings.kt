package app.cyneza.ui2

import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/** The views of day_selection_fragment that DaySelectionFragment binds (a view binding). */
class DaySelectionBindings(
    @JvmField val root: NestedScrollView,
    @JvmField val checkBoxFriday: CheckBox,
    @JvmField val checkBoxMonday: CheckBox,
    @JvmField val checkBoxSaturday: CheckBox,
    @JvmField val checkBoxSunday: CheckBox,
    @JvmField val checkBoxThursday: CheckBox,
    @JvmField val checkBoxTuesday: CheckBox,
    @JvmField val checkBoxWednesday: CheckBox,
    @JvmField val textViewFriday: TextView,
    @JvmField val textViewMonday: TextView,
    @JvmField val textViewSaturday: TextView,
    @JvmField val textViewSunday: TextView,
    @JvmField val textViewThursday: TextView,
    @JvmField val textViewTuesday: TextView,
    @JvmField val textViewWednesday: TextView,
)
