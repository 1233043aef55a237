/*
 * Loads a list of user id strings for a community. It posts an empty loading Resource, then,
 * inside ResourceUtils.initializeResource, posts the converted result of fetchMarketplaceDetail
 * for communityId.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class UserIdsFetcher(
    val liveData: MutableLiveData<Resource<List<String>>>,
    val viewModel: CommunityViewModel, val communityId: Long
) {
    suspend fun fetch() {
        liveData.value = Resource.loading(null)
        ResourceUtils.initializeResource(liveData, null) {
            liveData.value =
                viewModel.repository.fetchMarketplaceDetail(communityId).toResource()
        }
    }
}
