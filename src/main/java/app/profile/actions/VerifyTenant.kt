/*
 * Sends a tenant verification request through the view model's repository. It reports loading on
 * the given LiveData and then posts the response as a Resource.
 */
package app.profile.actions

import androidx.lifecycle.MutableLiveData
import app.util.safeApiCall
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

class VerifyTenant(
    private val liveData: MutableLiveData<Resource<Unit?>>,
    private val viewModel: UserProfileViewModel,
    private val request: TenantVerificationRequest
) {
    suspend operator fun invoke() {
        // postValue works from any thread but dispatches later, so a fast response can overwrite
        // loading before observers ever receive it.
        liveData.postValue(Resource.loading(null))
        safeApiCall(liveData, null) {
            val response = viewModel.repository.verifyTenant(request)
            liveData.postValue(response.toResource())
        }
    }
}
