package binding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

/** The views of layout community_event_slot_item that app.ui.list.EventTimeslotAdapter keeps. */
class CommunityEventSlotItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val buttonCancel: MaterialButton,
    @JvmField val cardViewItem: CardView,
    @JvmField val checkBoxAttend: MaterialCheckBox,
    @JvmField val textViewAttended: TextView,
    @JvmField val textViewDay: TextView,
    @JvmField val textViewEventName: TextView,
    @JvmField val textViewFullyBooked: TextView,
    @JvmField val textViewMonthYear: TextView,
    @JvmField val textViewTimeslot: TextView,
    @JvmField val textViewVenue: TextView,
)
