/*
 * Contract for the trusted device flow. It builds a DeviceInfo from the token type, platform and
 * version, turns an email into a device identifier string, and submits an authentication code as a
 * suspend call that returns the raw Retrofit response. It extends Releasable.
 */
package app.trusteddevice.repository

import app.util.Releasable
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response

interface TrustedDeviceService : Releasable {
    /**
     * Builds the [DeviceInfo] entity used within the trusted device flow.
     */
    fun buildDeviceInfo(sentTokenType: String?, platform: String, version: String): DeviceInfo


    fun deviceIdentifier(email: String): String
    suspend fun submitAuthenticationCode(trustedDeviceAuthenticationCodeRequest: TrustedDeviceAuthenticationCodeRequest): Response<BackEndResponse<AuthenticationResponse>>
}
