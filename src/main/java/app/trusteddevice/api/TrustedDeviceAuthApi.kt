/*
 * Declares the Retrofit POST that sends a trusted-device authentication code and returns the
 * wrapped authentication response, with the HTTP status kept.
 */
package app.trusteddevice.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import retrofit2.Response

interface TrustedDeviceAuthApi {
    @POST("mobile/auth/validate-code")
    suspend fun validateCode(@Body authenticationCode: TrustedDeviceAuthenticationCodeRequest): Response<BackEndResponse<AuthenticationResponse>>
}
