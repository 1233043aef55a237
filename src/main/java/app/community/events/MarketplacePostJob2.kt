/*
 * Creates a marketplace post for one item and tracks it in the view model's postDetails. It sets
 * loading first, then runs the service call inside ResourceUtils.initializeStateResource and
 * replaces the loading value with the converted response.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

class MarketplacePostJob2(
    private val viewModel: CommunityViewModel,
    private val itemId: Long,
    private val request: MarketplacePostRequest,
) {
    suspend fun execute() {
        viewModel.postDetails.value = Resource.loading(null)

        ResourceUtils.initializeStateResource(viewModel.postDetails) {
            val response = viewModel.service.createMarketplacePost(itemId, request)
            viewModel.postDetails.value = response.toResource()
        }
    }
}
