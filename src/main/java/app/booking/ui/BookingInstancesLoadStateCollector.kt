/*
 * Collects paging load states for BookingInstanceListFragment and switches its views between the
 * loading placeholder, the empty message, the list and the error handling. Each state is first
 * posted to the fragment's actionQueue as a log message. Every branch dereferences binding with
 * !!, so emit must only run while the fragment's view binding exists.
 */
package app.booking.ui

import android.view.View
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.viewmodel.LazyLogMessage
import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import kotlinx.coroutines.flow.FlowCollector
import resources.R

class BookingInstancesLoadStateCollector<T>(private val fragment: BookingInstanceListFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, and this cast throws ClassCastException for any value that is not a
        // LoadState.
        val loadState = (value as LoadState)
        fragment.actionQueue.post(LazyLogMessage(loadState, 6))
        when (loadState) {
            is LoadState.Loading -> {
                fragment.binding!!.swipeRefreshLayout.isRefreshing = true
                fragment.binding!!.textViewFree.visibility = View.GONE
                fragment.binding!!.recyclerViewBookings.visibility = View.GONE
                fragment.binding!!.recyclerViewPlaceholder.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                fragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
                // Emptiness is read from the adapter's current itemCount, so zero items shows the
                // empty text. Any status other than UPCOMING gets the past wording.
                if (fragment.bookingInstancesAdapter.itemCount < 1) {
                    fragment.binding!!.recyclerViewBookings.visibility = View.GONE
                    fragment.binding!!.textViewFree.visibility = View.VISIBLE
                    fragment.binding!!.textViewFree.text = if (fragment.status
                        == BookingStatus.UPCOMING
                    ) fragment.getString(R.string.booking_no_upcoming)
                    else fragment.getString(R.string.booking_no_past)
                } else {
                    fragment.binding!!.textViewFree.visibility = View.GONE
                    fragment.binding!!.recyclerViewBookings.visibility = View.VISIBLE
                }
            }
            is LoadState.Error -> {
                // The safe cast sends errors that are not ResourceException, or that have a null
                // resource or status, to the else branch, which leaves every view as it is.
                when ((loadState.error as? ResourceException)?.resource?.status) {
                    // If there is no main activity, nothing happens; otherwise handleResourceError
                    // gets the resource, with ShowErrorAction as its lambda.
                    Status.ERROR -> fragment.getMainActivity()?.handleResourceError(
                        (loadState.error as ResourceException).resource,
                    ) { ShowErrorAction(fragment, loadState.error as ResourceException).invoke() }
                    // On a connection failure the list is shown again rather than the empty text,
                    // so items loaded earlier stay visible while the activity reports the failure.
                    Status.CONNECTION_FAILURE -> {
                        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                        fragment.binding!!.textViewFree.visibility = View.GONE
                        fragment.binding!!.recyclerViewBookings.visibility = View.VISIBLE
                        fragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
                        fragment.getMainActivity()?.let { showConnectionFailure(it) }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
