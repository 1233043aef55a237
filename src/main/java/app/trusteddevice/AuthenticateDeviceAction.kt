/*
 * Posts a loading state, then passes a RequestCodeAction's execute to
 * ResourceUtils.initializeResource, and that action posts its converted response to the same
 * LiveData.
 */
package app.trusteddevice

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel

class AuthenticateDeviceAction(private val result: MutableLiveData<Resource<AuthenticationResponse>>, private val viewModel: TrustedDeviceViewModel, private val deviceId: String, private val deviceName: String, private val code: String) {

    suspend fun run() {
        // postValue hands the value to the main thread, so a later post made before delivery can
        // replace it.
        result.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(result, null, RequestCodeAction(result, viewModel, deviceId, deviceName, code)::execute)
    }
}
