/*
 * Holds the views of one smart-control list row, looked up once. inflate builds the row and passes
 * its root to bind. bind finds five children by id in a fixed order, then either returns the
 * binding or throws naming the first id it could not find.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.one.R

/** View binding of layout smart_control_item_light (app.ui.list.SmartDeviceAdapter): inflate + bind by id. */
class SmartControlItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageViewIcon: ImageView,
    @JvmField val imageViewSwitch: ImageView,
    @JvmField val itemContainer: ConstraintLayout,
    @JvmField val progress: ProgressBar,
    @JvmField val textViewName: TextView,
    @JvmField val textViewState: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SmartControlItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SmartControlItemBinding {
            val root = inflater.inflate(R.layout.smart_control_item_light, parent, false)
            // With a null parent the safe call skips addView, so attachToParent true with no
            // parent returns a row that is not attached, instead of failing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SmartControlItemBinding {
            // id always holds the last id tried. When a lookup yields null and leaves the block,
            // the exception below names exactly that view; for example, a row with no progress bar
            // reports the name of R.id.progress.
            var id = R.id.imageViewIcon
            run lookup@{
                val imageViewIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.imageViewSwitch
                val imageViewSwitch = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@lookup
                id = R.id.textViewName
                val textViewName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewState
                val textViewState = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                // root and itemContainer get the same view. The cast throws ClassCastException if
                // the layout's root is not a ConstraintLayout.
                return SmartControlItemBinding(view as ConstraintLayout, imageViewIcon, imageViewSwitch, view as ConstraintLayout, progress, textViewName, textViewState)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
