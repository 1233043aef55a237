/*
 * Binds one promotion history row. The one-argument inflate delegates with no parent, the
 * three-argument one inflates and hands the root to bind, and bind finds the five text views by id
 * before building the binding.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.one.R

/** View binding of layout activities_history_promo_item (app.ui.list.PromotionRedemptionAdapter history rows): inflate + bind by id. */
class HistoryPromoItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewEstablishmentAndUnit: TextView,
    @JvmField val textViewBuilding: TextView,
    @JvmField val textViewDate: TextView,
    @JvmField val textViewTransactionId: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HistoryPromoItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryPromoItemBinding {
            val root = inflater.inflate(R.layout.activities_history_promo_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): HistoryPromoItemBinding {
            // id is reassigned before each lookup, so when a lookup fails it still holds the id of
            // the missing view.
            var id = R.id.textViewTitle
            // run is inline, so the return inside it leaves bind with the binding, while
            // return@lookup only leaves this block and falls to the throw.
            run lookup@{
                val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewEstablishmentAndUnit
                val textViewEstablishmentAndUnit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewBuilding
                val textViewBuilding = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewDate
                val textViewDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewTransactionId
                val textViewTransactionId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // The root is cast only after all five views are found, so a root of the wrong
                // type throws a ClassCastException only when no id is missing.
                return HistoryPromoItemBinding(view as ConstraintLayout, textViewTitle, textViewEstablishmentAndUnit, textViewBuilding, textViewDate, textViewTransactionId)
            }
            // The message carries the resource name of the first missing id. If only textViewDate
            // is absent, for example, it names textViewDate.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
