package app.booking.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.lambdas.WorkerFlowLog
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import kotlinx.coroutines.flow.collectLatest

class FacilityFlowCollector(private val owner: BookingListFragment2) {
    suspend fun collect() {
        // The cast throws if the owner's view model is not a FacilityViewModel.
        val viewModel = this.owner.viewModel as FacilityViewModel
        val status = this.owner.status
        val repository = viewModel.repository
        
        // Caching in the view model scope lets the paging stream be collected again without
        // reloading it.
        val pagingData = repository.getBookingsFlow(status).cachedIn(viewModel.viewModelScope)
        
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
