package auth.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel
import app.util.ResourceUtils
import app.util.toResource

class PasswordResetFlow(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: AuthViewModel,
    private val password: String,
) {

    suspend fun run() {
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            // The password is sent as given; this flow never checks it for blank input.
            val response = viewModel.repository.deleteAccount(password)
            liveData.postValue(response.toResource())
        }
    }
}
