/*
 * Submits a marketplace post edit: the job marks marketplacePostState as loading, then runs the
 * nested sender inside fetchIntoStateFlow, and the sender stores the service result there as a
 * resource.
 */
package app.community.events

import app.util.fetchIntoStateFlow
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.viewmodel.CommunityViewModel

class MarketplacePostJob(
    private val viewModel: CommunityViewModel,
    private val request: MarketplacePostRequest,
) {
    suspend fun post() {
        viewModel.marketplacePostState.value = Resource.loading(null)

        fetchIntoStateFlow(viewModel.marketplacePostState) {
            MarketplacePostSender(viewModel, request).send()
        }
    }

    class MarketplacePostSender(
        private val viewModel: CommunityViewModel,
        private val request: MarketplacePostRequest,
    ) {
        suspend fun send() {
            val state = viewModel.marketplacePostState
            // Writes to the same state the job marked loading, so observers see loading followed
            // by the edit result.
            state.value = viewModel.communityService.editMarketplacePost(request).toResource()
        }
    }
}
