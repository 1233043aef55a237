/*
 * Once device info arrives, starts a login with the stored email and password and routes the
 * returned LiveData states to a handler tied to the fragment's view lifecycle.
 */
package login

import androidx.lifecycle.Observer
import app.callbacks2.ResourceStateHandler
import com.jalletia.one.auth.model.DeviceInfo

class DeviceInfoAuthorizer(
    val owner: LoginFragment,
    val email: String,
    val password: String
) : (DeviceInfo) -> Unit {
    override operator fun invoke(deviceInfo: DeviceInfo) {
        owner.authViewModelLazy.value.login2(
            email,
            password,
            // Reading the wrapper fails fast when it has not been injected yet.
            owner.buildConfigWrapper.run { "YOUR_CLIENT_ID" },
            deviceInfo
        ).let { liveData ->
            owner.viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                liveData.observe(
                    lifecycleOwner,
                    Observer(ResourceStateHandler(owner, 2))
                )
            }
        }
    }
}
