package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult

/**
 * Handles retail store validation operations
 *
 * Validates the retail store for a promotion redemption request
 * with encapsulated LiveData state management.
 */
class RetailStoreValidator(
    private val liveData: MutableLiveData<Resource<RetailStoreValidationResult>>,
    private val viewModel: ActivitiesViewModel,
    private val request: PromotionRedemptionRequest
) {
    /**
     * Must run on the main thread, since LiveData.value may only be set there. The loading state
     * is published before the check starts.
     */
    suspend fun validate() {
        // Set loading state before starting validation
        liveData.value = Resource.loading(null)

        // Initialize resource without an initialization response
        ResourceUtils.initializeResource(
            liveData = liveData,
            initResponse = null
        ) {
            // Fetch validation result for promotion redemption
            val fetchResponse = viewModel.repository.validateRetailStore(request)
            // Replaces the loading state with the converted validation outcome for the
            // constructor's request.
            liveData.value = fetchResponse.toResource()
        }
    }
}
