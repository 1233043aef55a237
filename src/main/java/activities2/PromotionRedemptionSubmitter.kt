package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest

/**
 * Handles promotion redemption submissions
 *
 * Processes redemption requests and manages submission state.
 */
class PromotionRedemptionSubmitter(
    private val liveData: MutableLiveData<Resource<PromotionRedemptionInfo>>,
    private val viewModel: ActivitiesViewModel,
    private val request: PromotionRedemptionRequest
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (RedeemClickListener launches it): the same as submit(). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submit()
    /**
     * Sets LiveData.value directly, so this must run on the main thread. Observers always see the
     * loading state first.
     */
    suspend fun submit() {
        // Set loading state before starting submission
        liveData.value = Resource.loading(null)

        // Initialize resource without a resource key
        ResourceUtils.initializeResource(
            liveData = liveData,
            initResponse = null
        ) {
            // Submit redemption request
            val fetchResponse = viewModel.repository.submitPromotionRedemption(request)
            // The converted outcome replaces the loading state. Each call resends the same request
            // given to the constructor.
            liveData.value = fetchResponse.toResource()
        }
    }
}
