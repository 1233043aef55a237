package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout community_event_enrolled_item that app.ui.list.EventTimeslotAdapter keeps. */
class CommunityEventEnrolledItemBinding(
    val root: ConstraintLayout,
    val imageViewEvent: ImageView,
    val textViewDate: TextView,
    val textViewEventName: TextView,
    val textViewTimeslot: TextView,
    val textViewVenue: TextView,
)
