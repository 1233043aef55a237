/*
 * Runs one login call and reports it through a LiveData of Resource. It posts loading, then sends
 * the request to the view model's repository inside ResourceUtils.initializeResource. It then
 * posts a LoginResponseSupplier event, and finally posts success or error.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.auth.model.LoginRequest
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.BackEndResponse
import app.util.ResourceUtils
import retrofit2.Response

class LoginFlow(
    private val liveData: MutableLiveData<Resource<AuthenticationResponse>>,
    private val username: String,
    private val password: String,
    private val clientId: String,
    private val deviceInfo: DeviceInfo,
    private val viewModel: AuthViewModel,
) {
    suspend fun run() {
        liveData.postValue(Resource.loading(null))
        val request = LoginRequest(username, username, password, clientId, deviceInfo)
        ResourceUtils.initializeResource(liveData, null) {
            @Suppress("UNCHECKED_CAST")
            val response = viewModel.repository.login(request) as Response<BackEndResponse<Any?>>
            // The event is posted for every response, before the result reaches the LiveData,
            // whether or not the login succeeded.
            viewModel.events.post(LoginResponseSupplier(response, 0))
            val res = response.raw()
            val body = response.body() as BackEndResponse<*>?
            liveData.postValue(
                if (res.isSuccessful) {
                    // Success needs both an HTTP success status and a body whose success flag is
                    // true; a null body falls to the error branch.
                    if (body?.success == true) {
                        Resource.success(body.data as AuthenticationResponse?)
                    } else
                        ResourceUtils.errorFromResponse(response).let {
                            Resource.error(it.second, it.first, null)
                        }
                } else
                    ResourceUtils.errorFromResponse(response).let {
                        Resource.error(it.second, it.first, null)
                    }
            )
        }
    }
}
