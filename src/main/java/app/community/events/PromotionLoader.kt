/*
 * Fetches a single promotion by id from the community service and posts it into the given
 * LiveData, after first marking it as loading with no data. The fetch and post run inside
 * initializeResource, with null as its second argument.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.initializeResource
import app.util.toResource

class PromotionLoader(
        private val liveData : MutableLiveData<Resource<PromotionInfo>>,
        private val viewModel: CommunityViewModel,
        private val promotionId : Long
) {
    suspend fun load() {
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            val promotion = fetchPromotion()
            liveData.value = promotion
        }
    }

    private suspend fun fetchPromotion() = viewModel.communityService.fetchPromotion(promotionId).toResource()
}
