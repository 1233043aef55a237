package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout past_event_item that app.ui.list.EventListAdapter keeps. */
class PastEventItemBinding(
    val root: ConstraintLayout,
    val textViewCancelled: TextView,
    val textViewDate: TextView,
    val textViewEventTitle: TextView,
    val textViewTime: TextView,
    val textViewType: TextView,
    val textViewVenue: TextView,
)
