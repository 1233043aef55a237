/*
 * Binds one notifications-list row. inflate creates notification_item under the given parent
 * without attaching it, and bind resolves the subject, message and date texts. The row's root is
 * exposed through the ViewBinding getRoot contract.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.di.LayoutIds
import app.di.ViewIds

/**
 * The views of one row of the notifications list (notification_item), as view binding makes them.
 */
class NotificationItemBinding(
    private val rootView: View,
    val textViewSubject: TextView,
    val textViewMessage: TextView,
    val textViewDate: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): NotificationItemBinding =
            bind(inflater.inflate(LayoutIds.notification_item, parent, false))

        @JvmStatic
        fun bind(rootView: View): NotificationItemBinding {
            // find throws at the first absent id. The constructor arguments are evaluated left to
            // right, so subject is checked before message and date, and the error names the first
            // one missing.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return NotificationItemBinding(
                rootView,
                find(ViewIds.textViewSubject),
                find(ViewIds.textViewMessage),
                find(ViewIds.textViewDate),
            )
        }
    }
}
