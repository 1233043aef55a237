/*
 * Holds the views of the booking details screen. inflate builds the layout and passes its root to
 * bind. bind looks up each expected view by id in one fixed order, and either returns a binding
 * with every field set or throws, naming the first id it could not find. Some ids are only checked
 * for presence and not kept, yet they are as required as the stored ones. The getters below the
 * constructor give second names to the stored views. Two of those getters look their view up again
 * from root on each access, relying on bind having checked that the view exists.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** View binding of layout booking_details_fragment (app.booking.ui.BookingDetailsFragment): inflate + bind by id. The root SwipeRefreshLayout is both root and swipeRefresh. */
class BookingDetailsBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val buttonCancel: Button,
    @JvmField val buttonCheckIn: Button,
    @JvmField val buttonPayment: Button,
    @JvmField val buttonRefreshQr: MaterialButton,
    @JvmField val buttonView: Button,
    @JvmField val contentPlaceholder: ShimmerFrameLayout,
    @JvmField val flowQr: Flow,
    @JvmField val groupControls: Group,
    @JvmField val groupOneTime: Group,
    @JvmField val groupPayment: Group,
    @JvmField val groupQrAvailable: Group,
    @JvmField val groupQrNotAvailable: Group,
    @JvmField val groupRecurring: Group,
    @JvmField val groupUpcoming: Group,
    @JvmField val imageViewEdit: ImageView,
    @JvmField val imageViewQrCode: ImageView,
    @JvmField val itemContainer: ConstraintLayout,
    @JvmField val qrCodePlaceholder: ShimmerFrameLayout,
    @JvmField val recyclerViewControls: RecyclerView,
    @JvmField val recyclerViewGuests: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val textInputEditEquipment: TextInputEditText,
    @JvmField val textInputEditHostApprovedBy: TextInputEditText,
    @JvmField val textInputEditHostBookedBy: TextInputEditText,
    @JvmField val textInputEditHostCanceledBy: TextInputEditText,
    @JvmField val textInputEditHostCancellationReason: TextInputEditText,
    @JvmField val textInputEditHostContact: TextInputEditText,
    @JvmField val textInputEditHostEmail: TextInputEditText,
    @JvmField val textInputEditHostName: TextInputEditText,
    @JvmField val textInputEditHostRejectedBy: TextInputEditText,
    @JvmField val textInputEditHostRejectionReason: TextInputEditText,
    @JvmField val textInputEditOneTimeDate: TextInputEditText,
    @JvmField val textInputEditRecurrenceFreq: TextInputEditText,
    @JvmField val textInputEditRecurrencePeriod: TextInputEditText,
    @JvmField val textInputEditTimeSlot: TextInputEditText,
    @JvmField val textInputEditVenue: TextInputEditText,
    @JvmField val textInputLayoutHostApprovedBy: TextInputLayout,
    @JvmField val textInputLayoutHostBookedBy: TextInputLayout,
    @JvmField val textInputLayoutHostCanceledBy: TextInputLayout,
    @JvmField val textInputLayoutHostCancellationReason: TextInputLayout,
    @JvmField val textInputLayoutHostRejectedBy: TextInputLayout,
    @JvmField val textInputLayoutHostRejectionReason: TextInputLayout,
    @JvmField val textViewDescription: TextView,
    @JvmField val textViewGuests: TextView,
    @JvmField val textViewPaymentDetails: TextView,
    @JvmField val textViewPendingPayment: TextView,
    @JvmField val textViewQrInfo: TextView,
    @JvmField val textViewQrValidity: TextView,
    @JvmField val textViewShareMessage: TextView,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewUpcomingDate: TextView,
    @JvmField val textViewUpcomingTime: TextView,
    @JvmField val textViewViewAll: TextView,
) {
    // The same views under the names the booking details observer (app.ui.FragmentStateObserver) uses;
    // the text fields as TextViews, which take the plain strings it sets.
    val rootLayout: ConstraintLayout get() = itemContainer
    // Each alias returns the stored field on every call and keeps nothing of its own. A change
    // made through an alias changes the same view object that the original name refers to.
    val placeholderShimmer: ShimmerFrameLayout get() = contentPlaceholder
    val statusText: TextView get() = textViewTitle
    val primaryIcon: ImageView get() = imageViewEdit
    val subtitleText: TextView get() = textViewDescription
    // A ConstraintLayout Group sets the visibility of the views it references in the layout.
    // Setting visibility through headerGroup, or through the other Group aliases, therefore shows
    // or hides those member views.
    val headerGroup: Group get() = groupUpcoming
    // Unlike its neighbours, this getter runs findViewById from root on every access. bind checks
    // that textViewUpcoming is present, so after a successful bind it finds a view. If that view
    // were not a TextView, the access would throw ClassCastException.
    val labelText: TextView get() = root.findViewById(R.id.textViewUpcoming)
    val counterText: TextView get() = textViewUpcomingDate
    val footerText: TextView get() = textViewUpcomingTime
    val helperText: TextView get() = textViewPaymentDetails
    val loadingGroup: Group get() = groupPayment
    val captionText: TextView get() = textViewPendingPayment
    val saveButton: Button get() = buttonPayment
    val emptyGroup: Group get() = groupControls
    // This is the controls list. The guest list is a separate RecyclerView reached through
    // guestsRecyclerView, and each list needs its own adapter and layout manager before it shows
    // rows.
    val recyclerView: RecyclerView get() = recyclerViewControls
    val nextButton: Button get() = buttonCheckIn
    val footerGroup: Group get() = groupRecurring
    val contentGroup: Group get() = groupOneTime
    val recurrenceText: TextView get() = textInputEditRecurrenceFreq
    val recurrenceRangeText: TextView get() = textInputEditRecurrencePeriod
    val startDateText: TextView get() = textInputEditOneTimeDate
    val timeText: TextView get() = textInputEditTimeSlot
    val facilityText: TextView get() = textInputEditVenue
    val requirementText: TextView get() = textInputEditEquipment
    val requestedByNameText: TextView get() = textInputEditHostName
    val requestedByPhoneText: TextView get() = textInputEditHostContact
    val requestedByEmailText: TextView get() = textInputEditHostEmail
    // Each ...Layout alias returns a TextInputLayout, and the line after it returns the edit field
    // of the same name. For contact, email and host name, only the edit field is stored: bind
    // checks their layouts but does not keep them.
    val approvedByLayout: TextInputLayout get() = textInputLayoutHostApprovedBy
    val approvedByText: TextView get() = textInputEditHostApprovedBy
    val bookedByLayout: TextInputLayout get() = textInputLayoutHostBookedBy
    val bookedByText: TextView get() = textInputEditHostBookedBy
    val rejectedLayout: TextInputLayout get() = textInputLayoutHostRejectedBy
    val rejectedText: TextView get() = textInputEditHostRejectedBy
    val rejectedReasonLayout: TextInputLayout get() = textInputLayoutHostRejectionReason
    val rejectedReasonText: TextView get() = textInputEditHostRejectionReason
    val cancelledLayout: TextInputLayout get() = textInputLayoutHostCanceledBy
    val cancelledText: TextView get() = textInputEditHostCanceledBy
    val cancelledReasonLayout: TextInputLayout get() = textInputLayoutHostCancellationReason
    val cancelledReasonText: TextView get() = textInputEditHostCancellationReason
    val cancelButton: Button get() = buttonView
    val addButton: Button get() = buttonCancel
    val guestsCountText: TextView get() = textViewGuests
    // guestsCountText and guestsText sit on either side of this list but are the separate views
    // textViewGuests and textViewViewAll.
    val guestsRecyclerView: RecyclerView get() = recyclerViewGuests
    val guestsText: TextView get() = textViewViewAll

    // The check-in QR section, which a booking that can no longer be used does not show.
    val actionText: TextView get() = textViewQrInfo
    val checkBox: ImageView get() = imageViewQrCode
    // deleteButton and buttonRefreshQr are the same MaterialButton, so a click listener set
    // through one replaces any listener set through the other.
    val deleteButton: MaterialButton get() = buttonRefreshQr
    val errorText: TextView get() = textViewQrValidity
    // Like labelText, this getter runs findViewById from root on every access. bind checks
    // textViewQrIn10Mins as a TextView, while this getter exposes it only as a View.
    val actionDivider: View get() = root.findViewById(R.id.textViewQrIn10Mins)
    // Flow is a ConstraintLayout helper that positions the views it references without holding
    // them as children. Hiding or inspecting it goes through this alias, but it has no child views
    // of its own.
    val actionLayout: Flow get() = flowQr

    companion object {
        /**
         * Inflates with no parent and does not attach, so the layout_ attributes on the root in
         * booking_details_fragment are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BookingDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BookingDetailsBinding {
            // attachToRoot stays false so the call returns the layout's own root. With true,
            // inflate would return the parent, and bind would search the wrong view.
            val root = inflater.inflate(R.layout.booking_details_fragment, parent, false)
            // If attachToParent is true and parent is null, nothing is added, and the binding is
            // still returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): BookingDetailsBinding {
            // The first lookup is a Barrier that is only checked, not kept. id is reassigned
            // before each lookup so that the throw at the end reports the id that failed.
            var id = R.id.barrierDate
            // return@lookup exits only this block and reaches the throw. The return after the last
            // lookup leaves bind itself, because run is inline.
            run lookup@{
                // findChildViewById searches below view, never view itself. A root that is not a
                // ViewGroup finds nothing, so bind fails at barrierDate.
                if (ViewBindings.findChildViewById<Barrier>(view, id) == null) return@lookup
                id = R.id.buttonCancel
                val buttonCancel = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
                id = R.id.buttonCheckIn
                val buttonCheckIn = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
                id = R.id.buttonPayment
                val buttonPayment = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
                id = R.id.buttonRefreshQr
                val buttonRefreshQr = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                id = R.id.buttonView
                val buttonView = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
                id = R.id.contentPlaceholder
                val contentPlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup
                id = R.id.flowHeader
                // flowHeader, like every lookup compared with null, is required but not stored. If
                // it is removed from the layout, every bind throws unless this check is removed
                // too.
                if (ViewBindings.findChildViewById<Flow>(view, id) == null) return@lookup
                id = R.id.flowQr
                val flowQr = ViewBindings.findChildViewById<Flow>(view, id) ?: return@lookup
                id = R.id.fragmentContent
                if (ViewBindings.findChildViewById<NestedScrollView>(view, id) == null) return@lookup
                id = R.id.frameLayoutDividerBottom
                // Five divider frames are checked in a row. When several are absent, this order
                // decides which one the exception names.
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup
                id = R.id.frameLayoutDividerControls
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup
                id = R.id.frameLayoutDividerDetails
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup
                id = R.id.frameLayoutDividerHostDetails
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup
                id = R.id.frameLayoutDividerPayment
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@lookup
                id = R.id.groupControls
                // Example: a layout missing both groupOneTime and groupPayment reports
                // groupOneTime, the earlier lookup, and never reaches groupPayment.
                val groupControls = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupOneTime
                val groupOneTime = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupPayment
                val groupPayment = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupQrAvailable
                val groupQrAvailable = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupQrNotAvailable
                val groupQrNotAvailable = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupRecurring
                val groupRecurring = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.groupUpcoming
                val groupUpcoming = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.imageViewEdit
                val imageViewEdit = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.imageViewQrCode
                val imageViewQrCode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.itemContainer
                val itemContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
                id = R.id.qrCodePlaceholder
                val qrCodePlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup
                id = R.id.recyclerViewControls
                val recyclerViewControls = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
                id = R.id.recyclerViewGuests
                val recyclerViewGuests = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
                id = R.id.spaceBottom
                // spaceBottom is required only for its presence. Nothing in the binding refers to
                // it afterwards.
                if (ViewBindings.findChildViewById<Space>(view, id) == null) return@lookup
                // The root is cast only after the lookups above. A layout missing an earlier view
                // therefore throws the NullPointerException even if the root type is wrong. If all
                // of those views are found and the root is not a SwipeRefreshLayout, the cast
                // throws ClassCastException.
                val refreshLayout = view as SwipeRefreshLayout
                id = R.id.textInputEditEquipment
                val textInputEditEquipment = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostApprovedBy
                val textInputEditHostApprovedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostBookedBy
                val textInputEditHostBookedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostCanceledBy
                val textInputEditHostCanceledBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostCancellationReason
                val textInputEditHostCancellationReason = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostContact
                val textInputEditHostContact = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostEmail
                val textInputEditHostEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostName
                val textInputEditHostName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostRejectedBy
                val textInputEditHostRejectedBy = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditHostRejectionReason
                val textInputEditHostRejectionReason = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditOneTimeDate
                val textInputEditOneTimeDate = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditRecurrenceFreq
                val textInputEditRecurrenceFreq = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditRecurrencePeriod
                val textInputEditRecurrencePeriod = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditTimeSlot
                val textInputEditTimeSlot = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputEditVenue
                val textInputEditVenue = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
                id = R.id.textInputLayoutEquipment
                // textInputLayoutEquipment is checked but not kept, while its edit field is
                // stored. The binding therefore gives no direct handle to this layout.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutHostApprovedBy
                val textInputLayoutHostApprovedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutHostBookedBy
                val textInputLayoutHostBookedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutHostCanceledBy
                val textInputLayoutHostCanceledBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutHostCancellationReason
                val textInputLayoutHostCancellationReason = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutHostContact
                // The contact, email and host-name layouts are required here but not stored; only
                // their edit fields reach the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutHostEmail
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutHostName
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutHostRejectedBy
                val textInputLayoutHostRejectedBy = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutHostRejectionReason
                val textInputLayoutHostRejectionReason = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
                id = R.id.textInputLayoutOneTimeDate
                // The one-time date, recurrence frequency and period, time slot and venue layouts,
                // checked down to textInputLayoutVenue, are likewise required but not kept.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutRecurrenceFreq
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutRecurrencePeriod
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutTimeSlot
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textInputLayoutVenue
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@lookup
                id = R.id.textViewControls
                // The section headings textViewControls, textViewDetails and textViewHostDetails
                // are checked for presence only, at this point and in the next few lookups.
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup
                id = R.id.textViewDescription
                val textViewDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewDetails
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup
                id = R.id.textViewGuests
                val textViewGuests = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewHostDetails
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup
                id = R.id.textViewPaymentDetails
                val textViewPaymentDetails = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewPendingPayment
                val textViewPendingPayment = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewQrIn10Mins
                // This check is what lets the actionDivider getter look up the same id later and
                // not get null.
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup
                id = R.id.textViewQrInfo
                val textViewQrInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewQrValidity
                val textViewQrValidity = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewShareMessage
                val textViewShareMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewTitle
                val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewUpcoming
                // This check does the same for labelText, which finds textViewUpcoming from root
                // on every access.
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@lookup
                id = R.id.textViewUpcomingDate
                val textViewUpcomingDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewUpcomingTime
                val textViewUpcomingTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewViewAll
                val textViewViewAll = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // The arguments are positional and many share a type, so this list must follow the
                // constructor's parameter order exactly. Swapping two TextViews still compiles but
                // binds each name to the wrong view.
                return BookingDetailsBinding(
                    refreshLayout, buttonCancel, buttonCheckIn, buttonPayment, buttonRefreshQr, buttonView, contentPlaceholder, flowQr, groupControls, groupOneTime, groupPayment, groupQrAvailable, groupQrNotAvailable, groupRecurring, groupUpcoming, imageViewEdit, imageViewQrCode, itemContainer, qrCodePlaceholder, recyclerViewControls, recyclerViewGuests, refreshLayout, textInputEditEquipment, textInputEditHostApprovedBy, textInputEditHostBookedBy, textInputEditHostCanceledBy, textInputEditHostCancellationReason, textInputEditHostContact, textInputEditHostEmail, textInputEditHostName, textInputEditHostRejectedBy, textInputEditHostRejectionReason, textInputEditOneTimeDate, textInputEditRecurrenceFreq, textInputEditRecurrencePeriod, textInputEditTimeSlot, textInputEditVenue, textInputLayoutHostApprovedBy, textInputLayoutHostBookedBy, textInputLayoutHostCanceledBy, textInputLayoutHostCancellationReason, textInputLayoutHostRejectedBy, textInputLayoutHostRejectionReason, textViewDescription, textViewGuests, textViewPaymentDetails, textViewPendingPayment, textViewQrInfo, textViewQrValidity, textViewShareMessage, textViewTitle, textViewUpcomingDate, textViewUpcomingTime, textViewViewAll
                )
            }
            // Example: for a layout without flowHeader, id is left at R.id.flowHeader.
            // getResourceName then gives the package:type/entry form, so the message ends with
            // id/flowHeader.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
