/*
 * Cancels a booking when clicked, either as a whole or instance by instance. Both branches pass
 * the typed reason through TextUtils2.orDash and start a cancel coroutine on the view model's io
 * dispatcher. That coroutine posts into a new MutableLiveData, which is observed on the fragment's
 * view lifecycle with a handler that differs by branch.
 */
package app.booking.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import app.inject.ResourceDispatchHandler
import app.inject.ResourceObserverHandler
import app.session.TextUtils2
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.facility.viewmodel.CancelEventAltCoroutine
import com.jalletia.one.facility.viewmodel.CancelEventCoroutine
import kotlinx.coroutines.launch

class CancelBookingClickListener(
    private val fragment: BookingCancellationFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragmentObj = fragment
        val viewModel = fragmentObj.viewModel
        
        // One-time bookings, or a request to cancel everything, cancel the booking without listing instances
        val cancelAllBookings = fragmentObj.recurrenceType == RecurrenceType.ONE_TIME || fragmentObj.cancelAll
        
        if (cancelAllBookings) {
            val reason = TextUtils2.orDash(fragmentObj.binding!!.textInputEditReason.text?.toString())
            val cancellationRequest = CancellationRequest(reason = reason)
            // A missing booking leaves the id at 0, and the request is still sent with that id.
            val bookingId = fragmentObj.booking?.bookingId ?: 0L
            
            val liveData = MutableLiveData<Resource<Unit?>>()
            // The call runs in viewModelScope, so it continues even if the fragment's view is
            // destroyed before it finishes.
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                val cancelCall = CancelEventCoroutine(liveData, viewModel, bookingId, cancellationRequest)
                cancelCall.run()
            }
            
            val wrapper = BookingCancellationFragment.LiveDataObserverAdapter(
                ResourceDispatchHandler(fragmentObj, 2)
            )
            
            // When the view has no lifecycle owner, the result is never observed, although the
            // cancel request still runs.
            val lifecycleOwner = fragmentObj.viewLifecycleOwnerLiveData.value
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, wrapper)
            }
            
        } else {
            val reason = TextUtils2.orDash(fragmentObj.binding!!.textInputEditReason.text?.toString())
            
            // A null instanceId becomes 0, and a null instances list leaves the request's id list
            // null.
            val instanceIds = fragmentObj.instances?.map { instance ->
                instance.instanceId ?: 0L
            }
            
            val request = CancellationRequest(instanceIds, reason)
            val bookingId = fragmentObj.booking?.bookingId ?: 0L
            
            val cancellationLiveData = MutableLiveData<Resource<Unit?>>()
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                val cancelTask = CancelEventAltCoroutine(cancellationLiveData, viewModel, bookingId, request)
                cancelTask.run()
            }
            
            val observer = BookingCancellationFragment.LiveDataObserverAdapter(
                ResourceObserverHandler(fragmentObj, 2)
            )
            
            fragmentObj.viewLifecycleOwnerLiveData.value?.let { owner ->
                cancellationLiveData.observe(owner, observer)
            }
        }
    }
}
