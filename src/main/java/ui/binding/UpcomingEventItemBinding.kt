package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout upcoming_event_item that app.ui.list.EventListAdapter keeps. */
class UpcomingEventItemBinding(
    val root: ConstraintLayout,
    val imageViewShare: ImageView,
    val textViewDate: TextView,
    val textViewEventTitle: TextView,
    val textViewTime: TextView,
    val textViewType: TextView,
    val textViewVenue: TextView,
    val textViewVisitorCount: TextView,
)
