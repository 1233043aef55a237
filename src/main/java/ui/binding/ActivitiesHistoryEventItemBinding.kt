/*
 * Wraps one history row: inflate creates the row view from activities_history_event_item, and bind
 * finds its nine child views by id and stores them with the root. If any child is missing from the
 * layout, bind throws, so a caller gets either a binding with every field set or an exception,
 * never a binding with null fields.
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

/** View binding of layout activities_history_event_item (app.ui.list.EventSessionAdapter history rows): inflate + bind by id. */
class ActivitiesHistoryEventItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewSessionName: TextView,
    @JvmField val textViewVenue: TextView,
    @JvmField val textViewTimeslot: TextView,
    @JvmField val textViewAttendanceDate: TextView,
    @JvmField val textViewTransactionId: TextView,
    @JvmField val textViewNoAttendance: TextView,
    @JvmField val textViewCancellationDate: TextView,
    @JvmField val buttonRemarks: MaterialButton,
) {
    companion object {
        /**
         * The one-argument form inflates with no parent and does not attach, so the layout_
         * attributes on the row's XML root are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitiesHistoryEventItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivitiesHistoryEventItemBinding {
            // attachToRoot stays false even when attaching, because inflate would then return the
            // parent instead of the row, and bind needs the row itself.
            val root = inflater.inflate(R.layout.activities_history_event_item, parent, false)
            // If attachToParent is true but parent is null, the safe call skips addView and the
            // row comes back unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActivitiesHistoryEventItemBinding {
            // id is reassigned before every lookup, so when one fails the throw below names the id
            // that was being sought.
            var id = R.id.textViewTitle
            // return@lookup leaves only this block and falls through to the throw. The plain
            // return at the end leaves bind itself, because run is inline.
            run lookup@{
                // findChildViewById searches the children of view, not view itself. A root that is
                // not a ViewGroup finds nothing, so bind fails on textViewTitle.
                val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewSessionName
                val textViewSessionName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewVenue
                val textViewVenue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewTimeslot
                val textViewTimeslot = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewAttendanceDate
                val textViewAttendanceDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewTransactionId
                val textViewTransactionId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewNoAttendance
                val textViewNoAttendance = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.textViewCancellationDate
                val textViewCancellationDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                id = R.id.buttonRemarks
                val buttonRemarks = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                // The cast expects the root to be a ConstraintLayout. Any other root type throws
                // ClassCastException here, after every child has been found.
                return ActivitiesHistoryEventItemBinding(view as ConstraintLayout, textViewTitle, textViewSessionName, textViewVenue, textViewTimeslot, textViewAttendanceDate, textViewTransactionId, textViewNoAttendance, textViewCancellationDate, buttonRemarks)
            }
            // Example: if textViewVenue is missing, id still holds R.id.textViewVenue when the
            // block exits, and the message ends with id/textViewVenue.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
