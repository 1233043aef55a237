package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of ElreRelDetailsFragment that it looks up when it inflates its layout.
 */
class FormDetailBinding(
    val root: SwipeRefreshLayout,
    val buttonTerminate: Button,
    val buttonViewRecurring: Button,
    val contentPlaceholder: ShimmerFrameLayout,
    val groupRecurringDetails: Group,
    val groupUpcomingRecurring: Group,
    val itemContainer: ConstraintLayout,
    val recyclerViewRecurrenceFreq: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val textInputEditAdHocTime: TextInputEditText,
    val textInputEditAhu: TextInputEditText,
    val textInputEditAppliedBy: TextInputEditText,
    val textInputEditApprovedBy: TextInputEditText,
    val textInputEditDate: TextInputEditText,
    val textInputEditRecurringPh: TextInputEditText,
    val textInputEditRejectedBy: TextInputEditText,
    val textInputEditRejectionReason: TextInputEditText,
    val textInputEditRequestType: TextInputEditText,
    val textInputEditTerminatedBy: TextInputEditText,
    val textInputEditTerminationReason: TextInputEditText,
    val textInputEditUnit: TextInputEditText,
    val textInputLayoutAdHocTime: TextInputLayout,
    val textInputLayoutApprovedBy: TextInputLayout,
    val textInputLayoutRejectedBy: TextInputLayout,
    val textInputLayoutRejectionReason: TextInputLayout,
    val textInputLayoutTerminatedBy: TextInputLayout,
    val textInputLayoutTerminationReason: TextInputLayout,
    val textViewPending: TextView,
    val textViewRefNumber: TextView,
    val textViewStatus: TextView,
    val textViewUpcomingDate: TextView,
    val textViewUpcomingTime: TextView
)
