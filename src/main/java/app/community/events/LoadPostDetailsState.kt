/*
 * Loads listing data for one post into the view model's shared stateFlow. A data-less loading
 * resource is set first, then replaced inside initializeStateResource by the converted service
 * response.
 */
package app.community.events

import app.util.initializeStateResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class LoadPostDetailsState(
    private val viewModel: CommunityViewModel
    , private val postId: Long
) {
    suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow
        stateFlow.value = Resource.loading(null)
        stateFlow.initializeStateResource {
            val response =
                viewModel.communityService.fetchMarketplaceListings(
                    postId
                )
            stateFlow.value = response.toResource()
        }
    }
}
