/*
 * Sends a change-password request through the repository and reports progress in the LiveData: a
 * loading state with no data first, then the converted response.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.ChangePasswordRequest
import com.jalletia.one.auth.viewmodel.AuthViewModel

suspend fun ChangePasswordLambda(
        liveData: MutableLiveData<Resource<Unit>>,
        viewModel: AuthViewModel,
        changePasswordRequest: ChangePasswordRequest) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            // This differs from ChangePasswordAltLambda only in calling changePassword instead of
            // changePasswordAlt.
            val response = viewModel.iRepository.changePassword(changePasswordRequest)
            liveData.postValue(response.toResource())
        }
}
