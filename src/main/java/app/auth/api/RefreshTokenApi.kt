/*
 * Declares the single Retrofit call that exchanges a refresh token for a new
 * AuthenticationResponse, in the same envelope that login returns.
 */
package app.auth.api

import retrofit2.http.Body
import retrofit2.http.POST

import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.RefreshTokenRequest
import com.jalletia.one.common.model.BackEndResponse

import retrofit2.Response

interface RefreshTokenApi {

    @POST("mobile/auth/refresh-token")
    suspend fun refreshToken(
        @Body refreshToken: RefreshTokenRequest
    ): Response<BackEndResponse<AuthenticationResponse>>
}
