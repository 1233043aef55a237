package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout community_event_enrolled_item that app.ui.list.EventTimeslotAdapter keeps. */
class CommunityEventEnrolledItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageViewEvent: ImageView,
    @JvmField val textViewDate: TextView,
    @JvmField val textViewEventName: TextView,
    @JvmField val textViewTimeslot: TextView,
    @JvmField val textViewVenue: TextView,
)
