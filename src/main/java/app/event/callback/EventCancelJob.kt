package app.event.callback

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.event.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Cancels the request's instances of the event (the repository's cancelInstance) and posts
 * loading, then the result, to [liveData]. [completion] is the compiled lambda's slot; launch runs
 * the job, so it is not used.
 */
class EventCancelJob(
    private val liveData: MutableLiveData<Resource<Any?>>,
    private val viewModel: EventViewModel,
    private val eventId: Long,
    private val request: CancellationRequest,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            liveData.postValue(viewModel.repository.cancelInstance(eventId, request).toResource())
        }
    }
}
