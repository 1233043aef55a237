package app.trusteddevice.api

import bs.a_2
import bs.o
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import retrofit2.Response

/**
 * Returns the raw Retrofit Response, so callers check the HTTP status instead of catching
 * exceptions.
 */
interface TrustedDeviceAuthApi {
    @o("mobile/auth/validate-code")
    suspend fun validateCode(@a_2 authenticationCode: TrustedDeviceAuthenticationCodeRequest): Response<BackEndResponse<AuthenticationResponse>>
}
