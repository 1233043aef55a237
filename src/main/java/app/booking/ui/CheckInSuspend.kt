/*
 * Runs a check-in for a scanned code: it logs the code, asks the view model for the check-in as
 * LiveData, and observes it only when the fragment has a view.
 */
package app.booking.ui

import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.view.activity.ResourceStateHandler2
import kotlinx.coroutines.CoroutineScope

class CheckInSuspend(
    private val fragment: BookingDetailsFragment,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.eventBus.post { "checkIn: code = $code" }
        val liveData = fragment.viewModel.checkInRequest(CheckInRequest(code))
        val observer = ResourceStateHandler2(fragment, 2)
        // With no view lifecycle owner, the check-in LiveData gets no observer.
        fragment.viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, observer) }
    }
}
