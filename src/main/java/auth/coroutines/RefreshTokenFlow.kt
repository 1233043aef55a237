/*
 * Requests a token refresh through the view model's repository and reports it on a LiveData.
 * Loading is posted first, then the response converted with toResource, inside
 * ResourceUtils.initializeResource.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.viewmodel.AuthViewModel
import app.util.ResourceUtils
import app.util.toResource

class RefreshTokenFlow(
    private val liveData: MutableLiveData<Resource<AuthenticationResponse>>,
    private val viewModel: AuthViewModel,
) {

    suspend fun run() {
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            val response = viewModel.repository.refreshToken()
            liveData.postValue(response.toResource())
        }
    }
}
