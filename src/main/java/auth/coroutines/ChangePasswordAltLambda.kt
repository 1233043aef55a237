/*
 * Sends a change-password request through the repository's alternate method and reports progress
 * in the LiveData: a loading state with no data first, then the converted response.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.ChangePasswordRequest
import com.jalletia.one.auth.viewmodel.AuthViewModel

suspend fun ChangePasswordAltLambda(
        liveData: MutableLiveData<Resource<Unit>>,
        viewModel: AuthViewModel,
        changePasswordRequest: ChangePasswordRequest) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            // This takes the same request type as ChangePasswordLambda but calls
            // changePasswordAlt.
            val response = viewModel.iRepository.changePasswordAlt(changePasswordRequest)
            liveData.postValue(response.toResource())
        }
}
