package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout past_event_item that app.ui.list.EventListAdapter keeps. */
class PastEventItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textViewCancelled: TextView,
    @JvmField val textViewDate: TextView,
    @JvmField val textViewEventTitle: TextView,
    @JvmField val textViewTime: TextView,
    @JvmField val textViewType: TextView,
    @JvmField val textViewVenue: TextView,
)
