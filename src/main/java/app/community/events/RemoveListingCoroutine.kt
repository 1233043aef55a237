package app.community.events

import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.viewmodel.CommunityViewModel

/**
 * Sends a removal request for a marketplace listing and writes the result to
 * [CommunityViewModel.removeState].
 */
class RemoveListingCoroutine(
    val viewModel: CommunityViewModel,
    val listingId: Long,
    val request: MarketplaceRemovalRequest,
) {
    suspend fun run() {
        // Observers see loading with no data until the removal call returns.
        viewModel.removeState.value = Resource.loading(null)
        val state = viewModel.removeState
        ResourceUtils.fetchIntoStateFlow(state) {
            // The result replaces the loading value.
            state.value = viewModel.service.removeListing(listingId, request).toResource()
        }
    }
}
