package app.event.callback

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited event (the repository's PUT call) and posts loading, then the result, to [liveData]. Posted, so it runs on any
 * dispatcher.
 */
class UpdateEventJob(
    private val liveData: MutableLiveData<Resource<EventDetailsResponse>>,
    private val viewModel: EventViewModel,
    private val eventPath: EventApiService.EventPath,
    private val eventId: Long,
    private val request: EventDetailsRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            liveData.postValue(viewModel.repository.submitEventDetails(eventPath, eventId, request).toResource())
        }
    }
}
