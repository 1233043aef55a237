/*
 * Collects paging load states for BookingListFragment2 and switches between the progress view, the
 * empty text with an optional create button, the list and the error handling. Each state is first
 * posted to the fragment's eventChannel as a log message. Every branch uses binding!!, so emit
 * must only be called while the view binding exists.
 */
package app.booking.ui

import android.view.View
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.facility.constants.BookingStatus
import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import kotlinx.coroutines.flow.FlowCollector
import app.callbacks2.LazyLockerLogMessage

class BookingsLoadStateCollector<T>(
    private val fragment: BookingListFragment2
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This unchecked cast throws ClassCastException if the flow emits anything other than a
        // LoadState.
        val loadState = (value as LoadState)
        fragment.eventChannel.post(LazyLockerLogMessage(loadState, 2))
        when(loadState) {
            is LoadState.Loading -> {
                fragment.binding!!.swipeRefreshLayout.isRefreshing = true
                fragment.binding!!.textViewFree.visibility = View.GONE
                fragment.binding!!.buttonCreate.visibility = View.GONE
                fragment.binding!!.recyclerViewBookings.visibility = View.GONE
                fragment.binding!!.progress.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                fragment.binding!!.progress.visibility = View.GONE
                // The check uses the adapter's itemCount at the moment NotLoading arrives, so zero
                // items counts as empty.
                if (fragment.bookingsAdapter.itemCount < 1) {
                    fragment.binding!!.recyclerViewBookings.visibility = View.GONE
                    fragment.binding!!.textViewFree.visibility = View.VISIBLE
                    // For an empty list the create button is hidden only for PAST; for example,
                    // UPCOMING with 0 items shows both the text and the button.
                    fragment.binding!!.buttonCreate.visibility = if (fragment.status == BookingStatus.PAST) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    fragment.binding!!.textViewFree.visibility = View.GONE
                    fragment.binding!!.buttonCreate.visibility = View.GONE
                    fragment.binding!!.recyclerViewBookings.visibility = View.VISIBLE
                }
            }
            is LoadState.Error -> {
                // Errors that are not a ResourceException, or that lack a resource or status,
                // reach the else branch and change no views.
                when((loadState.error as? ResourceException)?.resource?.status) {
                    // The list is made visible again rather than the empty text, so earlier items
                    // remain while the activity shows the connection failure.
                    Status.CONNECTION_FAILURE -> {
                        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                        fragment.binding!!.textViewFree.visibility = View.GONE
                        fragment.binding!!.buttonCreate.visibility = View.GONE
                        fragment.binding!!.recyclerViewBookings.visibility = View.VISIBLE
                        fragment.binding!!.progress.visibility = View.GONE
                        fragment.getMainActivity()?.let { showConnectionFailure(it) }
                    }
                    // If there is no main activity, nothing happens; otherwise the resource goes
                    // to handleResourceError, with ErrorDisplayAction as its lambda.
                    Status.ERROR -> {
                        fragment.getMainActivity()?.run {
                            handleResourceError(
                                (loadState.error as ResourceException).resource,
                            ) { ErrorDisplayAction(fragment, loadState.error as ResourceException).invoke() }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

    }
}
