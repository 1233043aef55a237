package ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.viewxt.TextInputDisplay

/** The views of layout event_details_fragment that app.callbacks2.EventDetailsFragment keeps. */
class AddressBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val buttonCancel: Button,
    @JvmField val buttonView: Button,
    @JvmField val buttonViewMap: Button,
    @JvmField val contentPlaceholder: ShimmerFrameLayout,
    @JvmField val frameLayoutDivider1: FrameLayout,
    @JvmField val groupOneTime: Group,
    @JvmField val groupRecurring: Group,
    @JvmField val groupUpcoming: Group,
    @JvmField val imageViewEdit: ImageView,
    @JvmField val itemContainer: ConstraintLayout,
    @JvmField val recyclerViewGuests: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val textInputDisplayLocation: TextInputDisplay,
    @JvmField val textInputEditHostCanceledBy: TextInputEditText,
    @JvmField val textInputEditHostCancellationReason: TextInputEditText,
    @JvmField val textInputEditHostContact: TextInputEditText,
    @JvmField val textInputEditHostEmail: TextInputEditText,
    @JvmField val textInputEditHostName: TextInputEditText,
    @JvmField val textInputEditMaxVisitors: TextInputEditText,
    @JvmField val textInputEditOneTimeDate: TextInputEditText,
    @JvmField val textInputEditRecurrenceFreq: TextInputEditText,
    @JvmField val textInputEditRecurrencePeriod: TextInputEditText,
    @JvmField val textInputEditTimeSlot: TextInputEditText,
    @JvmField val textInputLayoutHostCanceledBy: TextInputLayout,
    @JvmField val textInputLayoutHostCancellationReason: TextInputLayout,
    @JvmField val textInputLayoutHostContact: TextInputLayout,
    @JvmField val textInputLayoutHostEmail: TextInputLayout,
    @JvmField val textViewDescription: TextView,
    @JvmField val textViewGuests: TextView,
    @JvmField val textViewShareMessage: TextView,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewUpcomingDate: TextView,
    @JvmField val textViewUpcomingTime: TextView,
    @JvmField val textViewViewAll: TextView,
)
