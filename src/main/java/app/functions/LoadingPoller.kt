/*
 * Polls the repository for user responses as a coroutine body. It publishes a loading state, then
 * fetches with the given timeout and interval inside the block passed to
 * ResourceUtils.initializeResource, and publishes the converted result.
 */
package app.functions

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.polling.viewmodel.PollingViewModel
import kotlinx.coroutines.CoroutineScope

class LoadingPoller(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: PollingViewModel,
    private val timeoutMs: Long,
    private val intervalMs: Long
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (PollingStartAction launches it): the poll. */
    override suspend fun invoke(scope: CoroutineScope) = poll()

    suspend fun poll() {
        // Assigning value directly must happen on the main thread, and observers see loading
        // before the fetch begins.
        liveData.value = Resource.loading(null)
        ResourceUtils.initializeResource(liveData, null) {
            val rawResponse = viewModel.repository.fetchUserResponses(timeoutMs, intervalMs)
            liveData.value = rawResponse.toResource()
        }
    }
}
