package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout upcoming_event_item that app.ui.list.EventListAdapter keeps. */
class UpcomingEventItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageViewShare: ImageView,
    @JvmField val textViewDate: TextView,
    @JvmField val textViewEventTitle: TextView,
    @JvmField val textViewTime: TextView,
    @JvmField val textViewType: TextView,
    @JvmField val textViewVenue: TextView,
    @JvmField val textViewVisitorCount: TextView,
)
