/*
 * Holds the seven text views of one extension list row, built by inflating the row layout or from
 * an existing root. bind looks the views up by id one after another and returns a binding only
 * once all of them are found; otherwise it throws an error naming the first missing id.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.one.R

/** View binding of layout fm_ac_extension_item (adapter.ElreRelAdapter): inflate + bind by id. */
class ElreRelItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ahuView: TextView,
    @JvmField val dateView: TextView,
    @JvmField val referenceNumberView: TextView,
    @JvmField val pendingView: TextView,
    @JvmField val statusView: TextView,
    @JvmField val typeView: TextView,
    @JvmField val unitView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ElreRelItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ElreRelItemBinding {
            // Inflated unattached so the parent only supplies layout params, then added by addView
            // when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.fm_ac_extension_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ElreRelItemBinding {
            // id is updated before each lookup, so after a failure it holds the id that was
            // searched for last.
            var id = R.id.textViewAhuDevice
            // return@lookup leaves only this lambda and falls through to the throw. The plain
            // return inside it, allowed because run is inline, leaves bind with the finished
            // binding.
            run lookup@{
                val ahuView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewDate
                val dateView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewName
                // referenceNumberView is the view with id textViewName.
                val referenceNumberView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewPending
                val pendingView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewStatus
                val statusView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewType
                val typeView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewUnit
                val unitView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                return ElreRelItemBinding(view as ConstraintLayout, ahuView, dateView, referenceNumberView, pendingView, statusView, typeView, unitView)
            }
            // If textViewStatus were missing, id would hold R.id.textViewStatus and the message
            // would end with the resource name id/textViewStatus.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
