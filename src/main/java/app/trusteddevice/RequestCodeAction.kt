/*
 * Submits a trusted-device authentication code. It builds a
 * TrustedDeviceAuthenticationCodeRequest, sends it through the view model's repository and posts
 * the response, converted by toResource, to the given LiveData.
 */
package app.trusteddevice

import androidx.lifecycle.MutableLiveData
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel

class RequestCodeAction(private val liveData: MutableLiveData<Resource<AuthenticationResponse>>, private val viewModel: TrustedDeviceViewModel, private val deviceId: String, private val deviceName: String, private val code: String) {

    suspend fun execute() {
        // deviceId fills the first two request fields, and the repository's deviceIdentifier
        // derives the third value from it.
        val request = TrustedDeviceAuthenticationCodeRequest(deviceId, deviceId, viewModel.repository.deviceIdentifier(deviceId), deviceName, code)
        val response = viewModel.repository.submitAuthenticationCode(request)
        // Posts no loading state; AuthenticateDeviceAction posts one before this runs.
        liveData.postValue(response.toResource())
    }
}
