/*
 * Loads the promo detail for itemId into detailFlow, first setting a loading state with no data,
 * then the service result.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

suspend fun CommunityViewModel.loadingState(itemId: Long) {
    detailFlow.value = Resource.loading(null)
    ResourceUtils.fetchIntoStateFlow(detailFlow) {
        detailFlow.value = service.fetchPromoDetail(itemId).toResource()
    }
}
