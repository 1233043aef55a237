/*
 * Reacts to each state of a resource carrying event details for the cancellation screen. It drives
 * the activity's loading indicator. Once loading succeeds, it either shows an alert about the
 * cancellation or calls matchesFragment(null).
 */
package app.callbacks2

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.event.model.EventDetailsResponse
import app.cyneza.ui2.MainActivityNavigator
import app.dialog.AlertDialogFragment
import app.res.R

class EventStatusObserver(val fragment: EventCancellationFragment) : (Resource<EventDetailsResponse>) -> Unit {
    override fun invoke(it: Resource<EventDetailsResponse>) {
        val host = fragment
        when (it.status) {
            Status.SUCCESS -> {
                host.getMainActivity()?.hideLoading()
                val result = it.data
                // Only a non-null result flagged as canceled shows the alert, whose button runs
                // NavigateOnClickListener; a null result takes the else branch.
                if (result != null && result.isCanceled) {
                    AlertDialogFragment.AlertDialogFactory.createWithListener(
                        title = host.getString(R.string.events_cancelled_title),
                        message = host.getString(R.string.events_cancelled_message),
                        positiveButtonText = host.getString(R.string.events_cancelled_positive_button),
                        clickListener = NavigateOnClickListener(host),
                    ).show(host.childFragmentManager, "EventCancellationFragment.checkMainEvent")
                } else {
                    host.getMainActivity()?.matchesFragment(null)
                }
            }

            // The error goes to the activity's handler, with ShowUnknownErrorAction as the
            // accompanying action for this resource.
            Status.ERROR -> host.getMainActivity()?.handleResourceError(it, ShowUnknownErrorAction(host, it))
            Status.LOADING -> host.getMainActivity()?.showLoading()
            Status.CONNECTION_FAILURE -> {
                host.getMainActivity()?.hideLoading()
                host.getMainActivity()?.let { MainActivityNavigator.showConnectionFailure(it) }
            }
        }
    }
}
