/*
 * Handles the submit button on the verification screen. It hides the keyboard and reads the
 * entered code, plus the fragment's username and registration token. It then launches a coroutine
 * on the trusted-device view model's IO dispatcher, which submits an authentication-code request
 * and posts the converted result into a `LiveData` made for this click. `AuthStatusHandler`
 * observes that `LiveData` for the lifetime of the fragment's view, so every click starts its own
 * request and its own observer.
 */
package app.login

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import app.view.bridge.hideKeyboard
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import com.jalletia.one.view.activity.LoginActivity
import kotlinx.coroutines.launch
import ui.binding.StartTimeMillisEvent

class VerifyCodeClickListener(private val fragment: VerifyTrustedDeviceFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragmentRef: VerifyTrustedDeviceFragment = fragment

        val mainActivity: LoginActivity? = fragmentRef.getMainActivity()
        mainActivity?.hideKeyboard()

        val trustedDeviceViewModel: TrustedDeviceViewModel = fragmentRef.trustedDeviceViewModelProvider.value

        val binding: StartTimeMillisEvent = fragmentRef.binding!!
        // The code is sent exactly as typed, without trimming.
        val code: String = binding.verificationCodeInput.getText().toString()

        val username: String = fragmentRef.username
        val registrationToken: String = fragmentRef.registrationToken

        // The verification job posts its result to this LiveData
        val resultLiveData: MutableLiveData<Resource<AuthenticationResponse>> = MutableLiveData()
        // The job belongs to the view model's scope, so it runs to completion even if the view
        // goes away first.
        trustedDeviceViewModel.viewModelScope.launch(
            trustedDeviceViewModel.dispatchers.io()
        ) {
            // `postValue` is used because this runs on the IO dispatcher, not the main thread.
            resultLiveData.postValue(trustedDeviceViewModel.repository.submitAuthenticationCode(
                TrustedDeviceAuthenticationCodeRequest(null, username, trustedDeviceViewModel.repository.deviceIdentifier(username), code, registrationToken)).toResource())
        }

        val observerAdapter: Observer<Resource<AuthenticationResponse>> = Observer(AuthStatusHandler(fragmentRef))

        // When the view is already gone, nobody observes the result, though the request still
        // runs. Observing after the launch is fine, since `LiveData` delivers the latest posted
        // value once the owner becomes active.
        val viewLifecycleOwner: LifecycleOwner? = fragmentRef.getViewLifecycleOwnerLiveData().getValue()
        if (viewLifecycleOwner != null) {
            resultLiveData.observe(viewLifecycleOwner, observerAdapter)
        }
    }
}
