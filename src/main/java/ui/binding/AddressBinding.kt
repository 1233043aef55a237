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
    val root: SwipeRefreshLayout,
    val buttonCancel: Button,
    val buttonView: Button,
    val buttonViewMap: Button,
    val contentPlaceholder: ShimmerFrameLayout,
    val frameLayoutDivider1: FrameLayout,
    val groupOneTime: Group,
    val groupRecurring: Group,
    val groupUpcoming: Group,
    val imageViewEdit: ImageView,
    val itemContainer: ConstraintLayout,
    val recyclerViewGuests: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val textInputDisplayLocation: TextInputDisplay,
    val textInputEditHostCanceledBy: TextInputEditText,
    val textInputEditHostCancellationReason: TextInputEditText,
    val textInputEditHostContact: TextInputEditText,
    val textInputEditHostEmail: TextInputEditText,
    val textInputEditHostName: TextInputEditText,
    val textInputEditMaxVisitors: TextInputEditText,
    val textInputEditOneTimeDate: TextInputEditText,
    val textInputEditRecurrenceFreq: TextInputEditText,
    val textInputEditRecurrencePeriod: TextInputEditText,
    val textInputEditTimeSlot: TextInputEditText,
    val textInputLayoutHostCanceledBy: TextInputLayout,
    val textInputLayoutHostCancellationReason: TextInputLayout,
    val textInputLayoutHostContact: TextInputLayout,
    val textInputLayoutHostEmail: TextInputLayout,
    val textViewDescription: TextView,
    val textViewGuests: TextView,
    val textViewShareMessage: TextView,
    val textViewTitle: TextView,
    val textViewUpcomingDate: TextView,
    val textViewUpcomingTime: TextView,
    val textViewViewAll: TextView,
)
