package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout fm_recurring_extension_time_view_item (app.ui.list.RecurringTimeslotAdapter). */
class TimeslotItemBinding(
    val root: ConstraintLayout,
    val textViewDay: TextView,
    val textViewTime: TextView,
)
