/*
 * Wraps one row of the loan_item_item layout. inflate creates the row and passes its root to bind,
 * which looks up the item image, the item text and the available and not-available texts by id. It
 * returns them together with the ConstraintLayout root.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.one.R

/** View binding of layout loan_item_item (app.ui.list.LoanableItemAdapter): inflate + bind by id. */
class LoanableItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageViewItem: ImageView,
    @JvmField val textViewItem: TextView,
    @JvmField val textViewAvailable: TextView,
    @JvmField val textViewNotAvailable: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoanableItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoanableItemBinding {
            val root = inflater.inflate(R.layout.loan_item_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoanableItemBinding {
            // id tracks the lookup in progress. If a view is absent, control leaves the run block
            // and the exception below reports that id's full resource name. For example, it names
            // textViewAvailable when only the first two views exist.
            var id = R.id.imageViewItem
            run lookup@{
                val imageViewItem = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.textViewItem
                val textViewItem = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewAvailable
                val textViewAvailable = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewNotAvailable
                val textViewNotAvailable = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // The root cast comes after all four lookups, so a missing child is reported
                // before a wrong root type.
                return LoanableItemBinding(view as ConstraintLayout, imageViewItem, textViewItem, textViewAvailable, textViewNotAvailable)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
