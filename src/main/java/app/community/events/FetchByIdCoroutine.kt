package app.community.events

import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

/**
 * Executes the by-id fetch and writes the response to [CommunityViewModel.byIdState].
 *
 * Sets the state to loading, then fetches via viewModel.service and stores the
 * resulting resource in the same state.
 */
class FetchByIdCoroutine(val viewModel: CommunityViewModel, val itemId: Long?) {
    suspend fun run() {
        // Observers see loading with no data until the request finishes.
        viewModel.byIdState.value = Resource.loading(null)
        val state = viewModel.byIdState
        ResourceUtils.fetchIntoStateFlow(state) {
            // Replaces the loading value with the call's result.
            state.value = viewModel.service.fetchLatestChat(itemId).toResource()
        }
    }
}
