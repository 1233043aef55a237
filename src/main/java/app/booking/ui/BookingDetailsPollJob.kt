/*
 * Waits for the fragment's booking details to be loaded, then, for a qualifying booking, starts a
 * QR code load in the view model's scope. Each result goes to a QrCodeResourceHandler observing on
 * the fragment's view lifecycle. The wait has no timeout, so while the details stay null only
 * cancelling the calling coroutine ends poll.
 */
package app.booking.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.PaymentStatus
import com.jalletia.one.facility.model.QrCode
import com.jalletia.one.facility.viewmodel.QrCodeLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookingDetailsPollJob(private val fragment: BookingDetailsFragment) {
    suspend fun poll() {
        // Wait until the booking details have been loaded
        var details = fragment.bookingDetails
        while (details == null) {
            delay(500)
            details = fragment.bookingDetails
        }
        details?.let {
            // Only ACTIVE or UPCOMING bookings that are APPROVED and not PENDING_PAYMENT get a QR
            // code; for example, UPCOMING, APPROVED and PENDING_PAYMENT is skipped.
            if ((it.activityStatus == ActivityStatus.ACTIVE || it.activityStatus == ActivityStatus.UPCOMING) &&
                it.approvalStatus == ApprovalStatus.APPROVED &&
                it.paymentStatusEnum != PaymentStatus.PENDING_PAYMENT
            ) {
                val viewModel = fragment.viewModel
                val bookingId = fragment.bookingId
                val liveData = MutableLiveData<Resource<QrCode>>()
                viewModel.viewModelScope.launch(
                    viewModel.dispatchers.main(),
                    block = QrCodeLoader(liveData, viewModel, bookingId)
                )
                // Without a view lifecycle owner nothing observes, so the load still runs but its
                // result is never shown.
                fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                    liveData.observe(
                        owner,
                        QrCodeResourceHandler(fragment)
                    )
                }
            }
        }
    }
}
