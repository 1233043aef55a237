package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel

/**
 * Handles loading event sessions with optional refresh support
 *
 * Delegates actual data fetching to repository and manages
 * LiveData state transitions.
 */
class EventSessionsLoader(
    private val liveData: MutableLiveData<Resource<List<EventSessionData>>>,
    private val viewModel: ActivitiesViewModel,
    private val forceRefresh: Boolean,
    private val showHidden: Boolean
) {
    /**
     * Writes LiveData.value directly, which LiveData allows only on the main thread, so call this
     * from a main-dispatcher coroutine. Observers see the loading state before any result.
     */
    suspend fun load() {
        // Set loading state before starting fetch operation
        liveData.value = Resource.loading(null)

        // Initialize resource without an initialization response
        ResourceUtils.initializeResource(
            liveData = liveData,
            initResponse = null
        ) {
            // Fetch event sessions with specified filters
            val fetchResponse = viewModel.repository.getEventSessions(
                forceToRefresh = forceRefresh,
                showHidden = showHidden
            )
            // Replaces the loading state with the converted repository response for these filters.
            liveData.value = fetchResponse.toResource()
        }
    }
}
