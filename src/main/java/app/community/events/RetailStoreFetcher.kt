/*
 * Loads a retail store into a LiveData. It posts an empty loading Resource, then, inside
 * ResourceUtils.initializeResource, posts the converted result of fetchRecentEvents for storeId.
 * Nothing is cached between calls.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.CommunityViewModel

class RetailStoreFetcher(
    val liveData: MutableLiveData<Resource<OpcRetailStore>>,
    val viewModel: CommunityViewModel,
    val storeId: Long,
) {
    suspend fun fetch() {
        liveData.value = Resource.loading(null)
        ResourceUtils.initializeResource(liveData, null) {
            liveData.value = viewModel.repository.fetchRecentEvents(storeId).toResource()
        }
    }
}
