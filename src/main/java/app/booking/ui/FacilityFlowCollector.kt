package app.booking.ui

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.lambdas.WorkerFlowLog
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

class FacilityFlowCollector(private val owner: BookingListFragment2) {
    suspend fun collect(): Unit = coroutineScope {
        // The cast throws if the owner's view model is not a FacilityViewModel.
        val viewModel = owner.viewModel as FacilityViewModel
        val status = owner.status
        val repository = viewModel.repository
        
        // Cached in this collection's own scope, so the stream is released when the collection
        // ends instead of being kept until the view model is cleared.
        val pagingData = repository.getBookingsFlow(status).cachedIn(this)
        
        viewModel.subscription.add(WorkerFlowLog(pagingData, 1))

        // collectLatest cancels a pending submitData when a newer page set arrives.
        pagingData.collectLatest { pagingValue ->
            PagingCollector(owner).collect(pagingValue)
        }
    }

    class PagingCollector(private val owner: BookingListFragment2) {
        suspend fun collect(pagingValue: PagingData<*>) {
            @Suppress("UNCHECKED_CAST")
            this.owner.bookingsAdapter.submitData(pagingValue as PagingData<BookingDetailsResponse>)
        }
    }
}
