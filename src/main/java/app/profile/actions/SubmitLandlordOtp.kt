/*
 * Sends a landlord OTP request through the view model's repository and reports progress on the
 * given LiveData. It sets loading first, then sets the response converted to a Resource.
 */
package app.profile.actions

import androidx.lifecycle.MutableLiveData
import app.util.safeApiCall
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

class SubmitLandlordOtp(
    private val liveData: MutableLiveData<Resource<List<AccountInfo>?>>,
    private val viewModel: UserProfileViewModel,
    private val request: LandlordOtpRequest
) {
    suspend operator fun invoke() {
        // Setting value directly needs the main thread, and it makes loading visible before the
        // request starts.
        liveData.value = Resource.loading(null)
        safeApiCall(liveData, null) {
            val response = viewModel.repository.sendLandlordOtp(request)
            liveData.value = response.toResource()
        }
    }
}
