/*
 * Opens a GuestListFragment for the clicked event, passing the event id and the presenter's
 * eventType. It does this only when the presenter has a main activity; otherwise the click does
 * nothing.
 */
package app.callbacks2

import android.view.View
import bundles.BundleFactory
import app.cyneza.ui2.GuestListFragment
import com.jalletia.one.event.model.EventDetailsResponse

class EventTypeClickListener(
    val presenter: EventDetailsFragment,
    val event: EventDetailsResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        val p = presenter
        val activity = p.getMainActivity()
        if (activity != null) {
            // A null eventId is sent as 0.
            val eventId = event.eventId ?: 0L
            val eventType = p.eventType
            activity.navigateTo(GuestListFragment().apply {
                arguments = BundleFactory.create(
                    "ARG_EVENT_ID" to eventId,
                    "ARG_EVENT_TYPE" to eventType
                )
            })
        }
    }
}
