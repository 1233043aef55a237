/*
 * On click, loads booking details in the background and hands the result to the summary fragment.
 * Each click creates a fresh LiveData, passes it to a job launched on the view model's IO
 * dispatcher, and observes it through a ResourceEventHandler tied to the fragment's current view
 * lifecycle.
 */
package app.booking.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.signup.ResourceEventHandler
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.facility.viewmodel.LoadBookingDetailsJob
import kotlinx.coroutines.launch

class BookingDetailsClickListener(private val fragment: BookingSummaryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel as FacilityViewModel
        val bookingDetails = fragment.bookingDetails
        val event = MutableLiveData<Resource<BookingDetailsResponse>>()
        viewModel.viewModelScope.launch(
            viewModel.dispatchers.io,
            block = { viewModel.LoadBookingDetailsJob(event, bookingDetails) }
        )
        val handler = ResourceEventHandler(fragment, 2)
        val observer = BookingSummaryFragment.FunctionObserver(handler)
        val owner = fragment.viewLifecycleOwnerLiveData.value
        // Without a view lifecycle owner the job still runs, but nothing observes its result.
        if (owner != null) {
            event.observe(owner, observer)
        }
    }
}
