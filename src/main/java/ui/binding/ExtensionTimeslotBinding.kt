/*
 * Holds the views of one swipeable time slot row: its day text, period text and delete button. It
 * is built by inflating the row layout or from an existing root. Lookups run in order and stop at
 * the first missing id, which the thrown error names.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.jalletia.swipereveallayout.SwipeRevealLayout
import com.google.android.material.button.MaterialButton
import com.jalletia.one.R

/** View binding of layout fm_recurring_extension_time_item (app.ui.list.ExtensionTimeslotAdapter): inflate + bind by id. */
class ExtensionTimeslotBinding(
    @JvmField val root: SwipeRevealLayout,
    @JvmField val swipeRevealLayout: SwipeRevealLayout,
    @JvmField val textViewDay: TextView,
    @JvmField val textViewPeriod: TextView,
    @JvmField val buttonDelete: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ExtensionTimeslotBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExtensionTimeslotBinding {
            // Inflated unattached so the parent only supplies layout params; the overload without
            // a parent gets no container params at all.
            val root = inflater.inflate(R.layout.fm_recurring_extension_time_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ExtensionTimeslotBinding {
            var id = R.id.textViewDay
            run lookup@{
                val textViewDay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewPeriod
                val textViewPeriod = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.buttonDelete
                val buttonDelete = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                // The root is cast to SwipeRevealLayout and passed twice, so root and
                // swipeRevealLayout are the same view.
                return ExtensionTimeslotBinding(view as SwipeRevealLayout, view as SwipeRevealLayout, textViewDay, textViewPeriod, buttonDelete)
            }
            // Reached only after a return@lookup, with id still holding the id that was not found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
