package app.event.callback

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.viewmodel.EventViewModel

/**
 * Loads event details into [resultLiveData].
 *
 * 1. Signals the loading state
 * 2. Runs the repository call of the ViewModel through [initializeResource]
 * 3. Updates the result LiveData with the resolved resource
 *
 * @property resultLiveData Target to post the resource result to.
 * @property viewModel ViewModel whose repository performs the request.
 * @property eventPath API path segment for the target event operation.
 * @property eventId Unique identifier of the target event.
 * @property request Request payload containing the event details.
 */
internal class EventDetailsLoader(
    private val resultLiveData: MutableLiveData<Resource<EventDetailsResponse>>,
    private val viewModel: EventViewModel,
    private val eventPath: EventApiService.EventPath,
    private val eventId: Long,
    private val request: EventDetailsRequest
) {
    /**
     * Call this on the main thread: both writes assign LiveData.value, which throws when set from
     * any other thread.
     */
    suspend fun load() {
        resultLiveData.value = Resource.loading(null)
        initializeResource(resultLiveData, null) {
            val response = viewModel.repository.submitEventDetails(eventPath, eventId, request)
            // Replaces the loading state set above, so observers see loading first and then this
            // mapped response.
            resultLiveData.value = response.toResource()
        }
    }
}
