/*
 * Handles a tap on the cancel button of an event cancellation screen by starting a background
 * cancel request and wiring its result back to the screen. A one-time event, or a recurring one
 * with cancelAll set, is cancelled as a whole for the current user through the users path.
 * Otherwise only the instances in eventInstances are cancelled. Each branch creates its own
 * MutableLiveData, launches a job on the view model's IO dispatcher that writes into it, and then
 * observes it with a result callback tied to the fragment's view lifecycle.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.callback.EventCancelForUserJob
import app.event.callback.EventCancelJob
import app.handlers.InstancesCancelResultCallback
import app.session.orDash
import com.jalletia.common.model.Resource
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.CancellationRequest
import kotlinx.coroutines.launch

class CancelEventClickListener(
    private val fragment: EventCancellationFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
                // binding!! throws if the view has already been destroyed, so this must only run
                // while the fragment's view exists.
                val reason = binding!!.reasonInput.text?.toString().orDash()
                if (recurrenceType == RecurrenceType.ONE_TIME || cancelAll) {
                    val request = CancellationRequest(reason = reason)

                    val viewModel = eventViewModel
                    val path = EventApiService.EventPath.USERS
                    val userId = authViewModel.userPreferences.getUserId()
                    val eventId = eventDetails?.eventId ?: 0L
                    val liveData = MutableLiveData<Resource<Any?>>()
                    viewModel.viewModelScope.launch(
                        viewModel.dispatchers.io(),
                        block = EventCancelForUserJob(liveData, viewModel, path, userId, eventId, request, null)
                    )
                    val callback = EventCancelResultCallback(this, 0)
                    // The job is launched before observing. LiveData hands its latest value to a
                    // new observer, so an early result is not lost. If the view lifecycle owner is
                    // null, the request still runs but no callback sees its result.
                    viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                        liveData.observe(lifecycleOwner, callback)
                    }
                } else {

                    val instanceIds = eventInstances?.map { it.instanceId }
                    val request = CancellationRequest(instanceIds, reason)

                    val viewModel = eventViewModel
                    val eventId = eventDetails?.eventId ?: 0L
                    val liveData = MutableLiveData<Resource<Any?>>()
                    viewModel.viewModelScope.launch(
                        viewModel.dispatchers.io(),
                        block = EventCancelJob(liveData, viewModel, eventId, request, null)
                    )
                    val callback = InstancesCancelResultCallback(this, 2)
                    viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                        liveData.observe(lifecycleOwner, callback)
                    }
                }
            }
    }
}
