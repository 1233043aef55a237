/*
 * Reloads the subject thread into viewModel.stateFlow. perform() sets loading on the flow
 * directly, then passes initializeStateFlowResource a success block that fetches through
 * communityService.fetchSubjectThread and assigns the converted Resource to the same flow.
 */
package app.community.events

import app.util.initializeStateFlowResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class ReloadStateFlowAction(
    private val viewModel: CommunityViewModel
) {

    suspend fun perform() {
        val stateFlow = viewModel.stateFlow
        stateFlow.value = Resource.loading(null)
        initializeStateFlowResource(
            stateFlow = stateFlow,
            successAction = {
                val result = viewModel.communityService.fetchSubjectThread().toResource()
                viewModel.stateFlow.value = result
            }
        )
    }
}
