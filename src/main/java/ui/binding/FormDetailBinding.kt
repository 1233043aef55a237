/*
 * Holds the views of ElreRelDetailsFragment's layout: the swipe-refresh root, two buttons, two
 * Groups, a shimmer placeholder, the request fields with some of their layouts, and the status and
 * upcoming texts. The constructor only stores what it is given; nothing here looks views up. The
 * getters give each stored view a second name without another lookup. Several are typed wider than
 * their field, so callers using them see only a TextView or Button.
 */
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
) {
    // The same views under the names that elrerel.ExtensionResourceObserver binds the details with.
    val subtitleText: TextView get() = textViewRefNumber
    // amountInput is the request-type edit field typed as TextView, so EditText methods need a
    // cast when reached through it.
    val amountInput: TextView get() = textInputEditRequestType
    val primaryButton: Button get() = buttonTerminate
    val secondaryButton: Button get() = buttonViewRecurring
    // primaryGroup and secondaryGroup are the recurring-details and upcoming-recurring Groups.
    // Setting a Group's visibility applies it to every view the Group references.
    val primaryGroup: Group get() = groupRecurringDetails
    val secondaryGroup: Group get() = groupUpcomingRecurring
    val nameLayout: TextInputLayout get() = textInputLayoutAdHocTime
    val nameInput: TextView get() = textInputEditAdHocTime
    // captionText and errorText are the upcoming date and time texts, not a separate caption or
    // error view.
    val captionText: TextView get() = textViewUpcomingDate
    val errorText: TextView get() = textViewUpcomingTime
    val recyclerView: RecyclerView get() = recyclerViewRecurrenceFreq
    val postalInput: TextView get() = textInputEditRecurringPh
    val titleText: TextView get() = textViewPending
    val bodyText: TextView get() = textViewStatus
    // The layout and field aliases pair up as emailLayout with addressInput, phoneLayout with
    // countryInput, addressLayout with notesInput, amountLayout with dateInput, and notesLayout
    // with timeInput. These are the approved-by, rejected-by, rejection-reason, terminated-by and
    // termination-reason rows, in that order.
    val emailLayout: TextInputLayout get() = textInputLayoutApprovedBy
    val addressInput: TextView get() = textInputEditApprovedBy
    val phoneLayout: TextInputLayout get() = textInputLayoutRejectedBy
    val countryInput: TextView get() = textInputEditRejectedBy
    val addressLayout: TextInputLayout get() = textInputLayoutRejectionReason
    val notesInput: TextView get() = textInputEditRejectionReason
    val amountLayout: TextInputLayout get() = textInputLayoutTerminatedBy
    val dateInput: TextView get() = textInputEditTerminatedBy
    val notesLayout: TextInputLayout get() = textInputLayoutTerminationReason
    val timeInput: TextView get() = textInputEditTerminationReason
    // codeInput, emailInput, cityInput and phoneInput have no matching layout alias; they are the
    // unit, textInputEditAhu, date and applied-by fields.
    val codeInput: TextView get() = textInputEditUnit
    val emailInput: TextView get() = textInputEditAhu
    val cityInput: TextView get() = textInputEditDate
    val phoneInput: TextView get() = textInputEditAppliedBy
    // rootRefreshLayout returns swipeRefresh, a constructor argument separate from root. The two
    // name one view only if the caller passed the same view for both.
    val rootRefreshLayout: SwipeRefreshLayout get() = swipeRefresh
    // rootLayout is itemContainer, a ConstraintLayout inside the screen, not the root.
    val rootLayout: ConstraintLayout get() = itemContainer
    val placeholderShimmer: ShimmerFrameLayout get() = contentPlaceholder
}
