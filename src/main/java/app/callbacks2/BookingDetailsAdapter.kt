/*
 * Handles a click on a booking action: it logs the event through the presenter's action emitter,
 * then opens an EventCancellationFragment for that event, but only when the presenter has a main
 * activity.
 */
package app.callbacks2

import android.view.View
import bundles.BundleFactory
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsResponse

class BookingDetailsAdapter(
    val presenter: EventDetailsFragment,
    val event: EventDetailsResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        val p = presenter
        p.actionEmitter.log(BookingMessageLambda(event, 0))
        val activity = p.getMainActivity()
        if (activity != null) {
            // Only RECURRING sets the cancel-all argument to true, and the instance list is always
            // passed as null.
            val isRecurring = event.recurrenceType == RecurrenceType.RECURRING
            activity.navigateTo(EventCancellationFragment().apply {
                arguments = BundleFactory.create(
                    "ARG_EVENT" to event,
                    "ARG_INSTANCES" to null,
                    "ARG_CANCEL_ALL" to isRecurring
                )
            })
        }
    }
}
