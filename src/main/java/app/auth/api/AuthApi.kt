/*
 * Declares the Retrofit endpoints for mobile sign-in, sign-out, password and account management.
 * Each suspend call returns the raw HTTP Response wrapping the backend's BackEndResponse envelope,
 * so callers check the status and unwrap the payload themselves.
 */
package app.auth.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import com.jalletia.one.auth.model.AccountDeletionRequest
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.ChangePasswordRequest
import com.jalletia.one.auth.model.LoginRequest
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.model.RefreshTokenRequest
import com.jalletia.one.auth.model.RegistrationToken
import com.jalletia.one.auth.model.ResetPasswordRequest
import com.jalletia.one.auth.model.SwitchAccountRequest
import com.jalletia.one.common.model.BackEndResponse

import retrofit2.Response

interface AuthApi {

    /**
     * The Auth-Provider header defaults to null, and Retrofit leaves out a header whose value is
     * null, so a plain login sends none.
     */
    @POST("mobile/auth/login")
    suspend fun login(
        @Body credentials: LoginRequest,
        @Header("Auth-Provider") authProvider: String? = null
    ): Response<BackEndResponse<AuthenticationResponse>>

    @HTTP(method = "DELETE", path = "mobile/auth/logout", hasBody = true)
    suspend fun logout(@Body refreshToken: RefreshTokenRequest): Response<BackEndResponse<Unit>>

    @POST("mobile/auth/registration-token-update")
    suspend fun updateRegistrationToken(@Body token: RegistrationToken): Response<BackEndResponse<Unit>>

    @POST("mobile/auth/forgot-password")
    suspend fun forgotPassword(@Body email: ResetPasswordRequest): Response<BackEndResponse<String>>

    @GET("mobile/auth/app-info")
    suspend fun getAppInfo(): Response<BackEndResponse<PublicAppInfo>>

    @PUT("mobile/users/{userId}/change-password")
    suspend fun changePassword(
        @Path(value = "userId") userId: Long,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<BackEndResponse<Unit>>

    /**
     * Unlike the user's own password change, this path has no mobile/ prefix and needs both the
     * office centre ID and the target user ID.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/change-password")
    suspend fun changeOfficeUserPassword(
        @Path(value = "officeCentreId") officeCentreId: Long,
        @Path(value = "userId") userId: Long,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<BackEndResponse<Unit>>

    @PUT("mobile/auth/cancel-deletion")
    suspend fun cancelDeletion(): Response<BackEndResponse<Unit>>

    @HTTP(method = "DELETE", path = "mobile/auth/request-deletion", hasBody = true)
    suspend fun requestDeletion(@Body request: AccountDeletionRequest): Response<BackEndResponse<Unit>>

    /**
     * The payload is typed Any, so the caller must inspect or convert whatever the backend
     * returns.
     */
    @GET("mobile/auth/account-info")
    suspend fun fetchAccountInfo(): Response<BackEndResponse<Any>>

    @PUT("mobile/auth/switch-account")
    suspend fun switchAccount(@Body request: SwitchAccountRequest): Response<BackEndResponse<Unit>>
}
