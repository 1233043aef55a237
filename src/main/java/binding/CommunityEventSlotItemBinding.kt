package binding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

/** The views of layout community_event_slot_item that app.ui.list.EventTimeslotAdapter keeps. */
class CommunityEventSlotItemBinding(
    val root: ConstraintLayout,
    val buttonCancel: MaterialButton,
    val cardViewItem: CardView,
    val checkBoxAttend: MaterialCheckBox,
    val textViewAttended: TextView,
    val textViewDay: TextView,
    val textViewEventName: TextView,
    val textViewFullyBooked: TextView,
    val textViewMonthYear: TextView,
    val textViewTimeslot: TextView,
    val textViewVenue: TextView,
)
