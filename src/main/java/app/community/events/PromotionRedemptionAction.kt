/*
 * Redeems a promotion and reports the outcome through a LiveData of Resource. The class is itself
 * a suspend function on CoroutineScope, so it can be launched directly as a coroutine body, and
 * invoke ignores the scope and calls perform(). perform() posts loading, then gives
 * initializeResource a block that sends the request to communityService.redeemPromotion and posts
 * the converted result.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.viewmodel.CommunityViewModel

class PromotionRedemptionAction(
    private val liveData: MutableLiveData<Resource<PromotionRedemptionInfo>>,
    private val viewModel: CommunityViewModel,
    private val request: PromotionRedemptionRequest
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (RedeemClickListener launches it): the same as perform(). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = perform()

    suspend fun perform() {
        liveData.postValue(Resource.loading(null))
        initializeResource(
            liveData = liveData,
            initResponse = null,
            fetch = {
                val result = viewModel.communityService.redeemPromotion(request).toResource()
                liveData.postValue(result)
            }
        )
    }
}
