/*
 * Binds the loans list layout. The one-argument inflate delegates with no parent, the
 * three-argument one inflates and passes the root to bind, and bind finds the divider, list,
 * shimmer placeholder and three text views by id in a fixed order before building the binding.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.R

/** View binding of layout fm_loans_list_fragment (app.obtavo.concierge.LoanItemsFragment): inflate + bind by id. */
class LoanListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val divider: MaterialDivider,
    @JvmField val recyclerViewItems: RecyclerView,
    @JvmField val recyclerViewPlaceholder: ShimmerFrameLayout,
    @JvmField val textViewEmpty: TextView,
    @JvmField val textViewInfo: TextView,
    @JvmField val textViewLocation: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoanListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoanListBinding {
            val root = inflater.inflate(R.layout.fm_loans_list_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoanListBinding {
            // id starts at the first lookup and is moved forward before each next one, so after a
            // failure it names the missing view.
            var id = R.id.divider
            // Because run is inline, the return below leaves bind directly, while return@lookup
            // only exits this block and reaches the throw.
            run lookup@{
                val divider = ViewBindings.findChildViewById<MaterialDivider>(view, id) ?: return@lookup
                id = R.id.recyclerViewItems
                val recyclerViewItems = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
                id = R.id.recyclerViewPlaceholder
                val recyclerViewPlaceholder = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup
                id = R.id.textViewEmpty
                val textViewEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewInfo
                val textViewInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewLocation
                val textViewLocation = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // The root cast comes after the six lookups, so a missing id is reported before a
                // wrong root type would be.
                return LoanListBinding(view as ConstraintLayout, divider, recyclerViewItems, recyclerViewPlaceholder, textViewEmpty, textViewInfo, textViewLocation)
            }
            // Only the first missing id in lookup order is named. With textViewInfo and
            // textViewLocation both absent, for instance, the message names only textViewInfo.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
