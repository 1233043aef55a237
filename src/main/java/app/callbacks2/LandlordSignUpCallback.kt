/*
 * Dispatches a callback by kind. Kind 0 simply invokes the EventEditorFragment owner. Any other
 * kind handles a submitted landlord sign-up form on a LoginFragment: it stores the received
 * SignUpAccountInfoState into uiState, builds a LandlordSignUpRequest from it, and runs the
 * repository call on the view model's IO dispatcher into a fresh MutableLiveData. A
 * SignUpResultHandler then observes that data for the view lifecycle.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.initializeResource
import app.util.toResource
import app.signup.SignUpAccountInfoState
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.LandlordInfo
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch
import login.LoginFragment
import login.SignUpResultHandler

class LandlordSignUpCallback(
    private val owner: BaseFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val it = owner as EventEditorFragment
                it.invoke()
                return Unit
            }
            else -> {
                val fragment = owner as LoginFragment
                val state = p as SignUpAccountInfoState
                // uiState is assigned first because the request below reads its fields back from
                // uiState.value.
                fragment.uiState.value = state
                with(fragment) {
                val uiState = uiState.value
                val email = uiState.email
                // companies holds at most one id. An office with id 7 gives [7], an office with a
                // null id gives [0], and no office gives an empty list.
                val signUpRequest = LandlordSignUpRequest(
                    mobile = uiState.email,
                    firstName = uiState.fullName,
                    email = uiState.email,
                    phone = uiState.mobileNumber,
                    companies = uiState.office?.let { listOf(it.id ?: 0L) } ?: emptyList(),
                    uniqueId = uniqueId,
                    mediaIds = null,
                    consent = uiState.consent,
                    referralCode = null,
                    password = uiState.password,
                    confirmPassword = uiState.confirmPassword
                )
                val viewModel = profileViewModel
                val liveData = MutableLiveData<Resource<LandlordInfo?>>()
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    // Loading is posted before the repository call starts, so the observer sees it
                    // ahead of the result.
                    liveData.postValue(Resource.loading(null))
                    initializeResource(liveData, null) {
                        liveData.postValue(viewModel.repository.signUpLandlord(signUpRequest).toResource())
                    }
                }
                val handler = SignUpResultHandler(this, email, signUpRequest)
                viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                    liveData.observe(lifecycleOwner, handler)
                }
            }
            return Unit
                }
        }
    }
}
