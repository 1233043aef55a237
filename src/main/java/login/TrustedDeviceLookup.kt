/*
 * Sends a trusted-device authentication request with the fetched token, the application id and the
 * device key. Its result is observed by a dialog callback that is given the authorizer.
 */
package login

import androidx.lifecycle.Observer
import app.dialog.DialogCallback

class TrustedDeviceLookup(
    val owner: LoginFragment,
    val deviceKey: String,
    val authorizer: DeviceInfoAuthorizer
) : (String?) -> Unit {
    override operator fun invoke(it: String?) {
        // The token may be null and is forwarded unchanged.
        owner.trustedDeviceViewModelLazy.value.requestAuthentication(
            it,
            // Reading the wrapper fails fast when it has not been injected yet.
            owner.buildConfigWrapper.applicationId,
            deviceKey
        ).let { liveData ->
            owner.viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                liveData.observe(
                    lifecycleOwner,
                    Observer(DialogCallback(owner, authorizer, 1))
                )
            }
        }
    }
}
