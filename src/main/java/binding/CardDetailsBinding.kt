/*
 * Wraps the views of a card-details layout. inflate turns the layout resource into a view tree,
 * then bind looks up each required child by id and passes them, with the root cast to
 * CoordinatorLayout, to the constructor. The lookup is all or nothing: the first missing child
 * ends it with an exception that names that id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.one.R

/** View binding of layout card_details_fragment (app.dialogs.CardDetailsDialogFragment): inflate + bind by id. */
class CardDetailsBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val buttonLearnMore: Button,
    @JvmField val fragmentContent: ConstraintLayout,
    @JvmField val textViewCardNumber: TextView,
    @JvmField val textViewClose: TextView,
    @JvmField val textViewInstallDate: TextView,
    @JvmField val textViewInstallTime: TextView,
    @JvmField val textViewSdkVersion: TextView,
    @JvmField val textViewSeosId: TextView,
) {
    /** The card number view, where the first mobile key's number is shown. */
    val messageView: TextView get() = textViewCardNumber

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CardDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardDetailsBinding {
            // Passing the parent with attach set to false lets the parent supply layout params.
            // The view is added on the next line only when asked, and never when the parent is
            // null.
            val root = inflater.inflate(R.layout.card_details_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CardDetailsBinding {
            // id always holds the id being looked up. When a lookup returns null and leaves the
            // block, the exception at the end names the view that is missing.
            var id = R.id.buttonLearnMore
            run lookup@{
                val buttonLearnMore = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
                id = R.id.fragmentContent
                val fragmentContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
                id = R.id.textViewCardNumber
                val textViewCardNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewClose
                val textViewClose = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewInstallDate
                val textViewInstallDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewInstallTime
                val textViewInstallTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewSdkVersion
                val textViewSdkVersion = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewSeosId
                val textViewSeosId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // Reached only when all eight children are found. A root that is not a
                // CoordinatorLayout makes the cast throw a ClassCastException.
                return CardDetailsBinding(view as CoordinatorLayout, buttonLearnMore, fragmentContent, textViewCardNumber, textViewClose, textViewInstallDate, textViewInstallTime, textViewSdkVersion, textViewSeosId)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
