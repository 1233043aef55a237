/*
 * Fetches the promo count for an id and publishes it as a success in promoCountState; if the call
 * throws, the state is left unchanged.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class LongResourceUpdater(
    private val viewModel: CommunityViewModel,
    private val id: Long,
) {
    suspend fun update() {
        viewModel.promoCountState.value = Resource.success(
            viewModel.communityService.fetchPromoCount(id)
        )
    }
}
