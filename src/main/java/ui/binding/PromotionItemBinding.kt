/*
 * Binds one row of the activities_perk_item layout. inflate creates the row and hands the
 * ConstraintLayout root to bind, which finds the title, establishment, building and expiry texts
 * and the redeem button by id. A row either binds completely or bind throws, naming the first
 * absent view.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.jalletia.one.R

/** View binding of layout activities_perk_item (app.ui.list.PromotionRedemptionAdapter): inflate + bind by id. */
class PromotionItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewEstablishment: TextView,
    @JvmField val textViewBuilding: TextView,
    @JvmField val textViewExpiry: TextView,
    @JvmField val buttonRedeem: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PromotionItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PromotionItemBinding {
            // The inflater never attaches, so it returns the row root. Attaching, when asked for
            // and a parent exists, is done by hand, so bind always receives the row itself.
            val root = inflater.inflate(R.layout.activities_perk_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PromotionItemBinding {
            // Lookups follow constructor order. For example, if textViewBuilding is missing, id is
            // R.id.textViewBuilding when the run block exits, and that is the name in the
            // exception.
            var id = R.id.textViewTitle
            run lookup@{
                val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewEstablishment
                val textViewEstablishment = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewBuilding
                val textViewBuilding = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewExpiry
                val textViewExpiry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.buttonRedeem
                val buttonRedeem = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                return PromotionItemBinding(view as ConstraintLayout, textViewTitle, textViewEstablishment, textViewBuilding, textViewExpiry, buttonRedeem)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
