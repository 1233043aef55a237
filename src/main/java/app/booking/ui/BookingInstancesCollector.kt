/*
 * Feeds paged booking instances for the fragment's booking and status into its adapter, logging
 * the flow before collecting it.
 */
package app.booking.ui

import kotlinx.coroutines.coroutineScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest

class BookingInstancesCollector(private val fragment: BookingInstanceListFragment) {

    suspend fun collect(): Unit = coroutineScope {
        val viewModel = fragment.viewModel
        val flow = viewModel.repository.getBookingInstances(
            fragment.booking.bookingId,
            fragment.status
        ).cachedIn(this)
        viewModel.subscription.send { "bookingInstances=$flow" }
        // collectLatest cancels a pending submitData when newer paging data arrives.
        flow.collectLatest {
            fragment.bookingInstancesAdapter.submitData(it)
        }
    }

}
