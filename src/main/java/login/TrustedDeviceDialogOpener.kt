/*
 * After the session data is deleted, requests a token from the main activity and hands it to the
 * trusted-device lookup; the delete result itself is ignored.
 */
package login

import app.session.DeleteResult

class TrustedDeviceDialogOpener(
    val owner: LoginFragment,
    val deviceKey: String,
    val authorizer: DeviceInfoAuthorizer
) : (DeleteResult) -> Unit {
    override operator fun invoke(it: DeleteResult) {
        owner.getMainActivity()?.fetchFcmToken(
            TrustedDeviceLookup(owner, deviceKey, authorizer)
        )
    }
}
