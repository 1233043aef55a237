/*
 * Holds typed references to the fourteen named views of the fm_loan_request_fragment layout plus
 * its NestedScrollView root, and builds them in one of two ways: inflate creates the layout and
 * hands its root to bind, while bind accepts an already inflated root. bind looks each view up by
 * id in a fixed order and either returns a fully filled binding or throws, so a caller never gets
 * one with a field missing. The fields are @JvmField, so Java callers read them as plain fields
 * rather than through getters.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.jalletia.one.R

/** View binding of layout fm_loan_request_fragment (app.obtavo.concierge.LoanRequestFragment): inflate + bind by id. */
class LoanRequestBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val buttonCancel: MaterialButton,
    @JvmField val buttonLoan: MaterialButton,
    @JvmField val flowBooked: Flow,
    @JvmField val groupNewRequest: Group,
    @JvmField val imageViewItemImage: ImageView,
    @JvmField val textViewBookingInfo: TextView,
    @JvmField val textViewDescription: TextView,
    @JvmField val textViewExistingWarning: TextView,
    @JvmField val textViewLoan: TextView,
    @JvmField val textViewLoanedInfo: TextView,
    @JvmField val textViewLocation: TextView,
    @JvmField val textViewReferenceNumber: TextView,
    @JvmField val textViewRequestDate: TextView,
    @JvmField val textViewRequestTime: TextView,
) {
    companion object {
        /**
         * Inflates with no parent, so the root gets no layout params from a container and is
         * attached to nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoanRequestBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoanRequestBinding {
            // The inflater is told not to attach, because with attach on it would return the
            // parent instead of the new root. The parent is still passed so the root's layout
            // params are generated from it. If attachToParent is true but parent is null, the root
            // stays detached.
            val root = inflater.inflate(R.layout.fm_loan_request_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoanRequestBinding {
            // id always holds the id being looked up, so when a lookup fails the throw below names
            // exactly that view. The lookups run in constructor order, so when several views are
            // absent only the first one is reported.
            var id = R.id.buttonCancel
            run lookup@{
                // Each ?: return@lookup leaves the run block early and falls through to the throw.
                // For example, if buttonCancel is found but buttonLoan is not, id is
                // R.id.buttonLoan at that point.
                val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                id = R.id.buttonLoan
                val buttonLoan = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                id = R.id.flowBooked
                val flowBooked = ViewBindings.findChildViewById<Flow>(view, id) ?: return@lookup
                id = R.id.groupNewRequest
                val groupNewRequest = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                id = R.id.imageViewItemImage
                val imageViewItemImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.textViewBookingInfo
                val textViewBookingInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewDescription
                val textViewDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewExistingWarning
                val textViewExistingWarning = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewLoan
                val textViewLoan = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewLoanedInfo
                val textViewLoanedInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewLocation
                val textViewLocation = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewReferenceNumber
                val textViewReferenceNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewRequestDate
                val textViewRequestDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewRequestTime
                val textViewRequestTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // This return exits bind itself, not just the lambda. The root is cast to
                // NestedScrollView only after every child is found, so a root of another type
                // surfaces as a ClassCastException rather than as the missing-view error.
                return LoanRequestBinding(view as NestedScrollView, buttonCancel, buttonLoan, flowBooked, groupNewRequest, imageViewItemImage, textViewBookingInfo, textViewDescription, textViewExistingWarning, textViewLoan, textViewLoanedInfo, textViewLocation, textViewReferenceNumber, textViewRequestDate, textViewRequestTime)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
