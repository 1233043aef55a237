package auth.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel

/**
 * Asks the backend to send a password reset for username and posts loading, then the result.
 */
suspend fun resetPassword(viewModel: AuthViewModel, username: String, liveData: MutableLiveData<Resource<String>>) {
    liveData.postValue(Resource.loading(null))
    ResourceUtils.initializeResource(liveData, null) {
        val response = viewModel.repository.requestPasswordReset(username)
        liveData.postValue(response.toResource())
    }
}
