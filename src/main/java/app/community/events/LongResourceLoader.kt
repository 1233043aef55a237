/*
 * Loads an event group by id into the view model's eventGroupState, first marking it loading and
 * then letting the nested fetcher overwrite it with the service result.
 */
package app.community.events

import app.util.fetchIntoStateFlow
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class LongResourceLoader(
    private val viewModel: CommunityViewModel,
    private val id: Long,
) {
    suspend fun load() {
        val mutableStateFlow = viewModel.eventGroupState
        mutableStateFlow.value = Resource.loading(null)

        fetchIntoStateFlow(mutableStateFlow) {
            LongResourceFetcher(viewModel, id).fetch()
        }
    }

    class LongResourceFetcher(
        private val viewModel: CommunityViewModel,
        private val id: Long,
    ) {
        suspend fun fetch() {
            val state = viewModel.eventGroupState
            // Replaces the loading value set by load with the converted fetch result, on the same
            // state flow.
            state.value = viewModel.communityService.fetchEventGroup(id).toResource()
        }
    }
}
