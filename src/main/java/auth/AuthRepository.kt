package auth

import com.jalletia.one.auth.constants.OfficeCentreType
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.ChangePasswordRequest
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.auth.model.LoginRequest
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.model.RegistrationToken
import com.jalletia.one.auth.model.ResetPasswordRequest
import com.jalletia.one.auth.model.SwitchAccountRequest
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response

/**
 * The session and the auth endpoints: tokens, ids of the signed-in user and office centre, log in
 * and out, passwords, account deletion. Implemented by app.auth.flow.AuthSession.
 */
interface AuthRepository {
    suspend fun login(body: LoginRequest): Response<*>
    suspend fun logout(): Response<BackEndResponse<Unit>>
    suspend fun refreshTokens(): Response<BackEndResponse<Unit>>
    suspend fun refreshToken(): Response<BackEndResponse<AuthenticationResponse>>
    suspend fun refreshWithRetry(): Response<BackEndResponse<AuthenticationResponse>>
    suspend fun saveOrUpdateAuthentication(value: Response<*>)
    suspend fun fetchAndIncrementRefreshCount(): Int
    fun hasValidRefreshToken(): Boolean
    fun validateSession(): Boolean
    fun isLoggedIn(): Boolean
    fun isGuest(): Boolean

    /** Guest sessions hold no refresh token, so the splash screen skips the token check for them. */
    fun isTokenCheckExempt(): Boolean = isGuest()
    /** Nothing to set up here: every value is read from the preferences when it is asked for. */
    fun initialize() {}
    fun clearTokens()
    fun getAccessToken(): String?

    suspend fun resetPassword(request: ResetPasswordRequest): Response<BackEndResponse<String>>
    suspend fun requestPasswordReset(email: String): Response<BackEndResponse<String>>
    suspend fun changePassword(request: ChangePasswordRequest): Response<BackEndResponse<Unit>>
    suspend fun changePasswordForUser(request: ChangePasswordRequest): Response<BackEndResponse<Unit>>
    suspend fun changePasswordAlt(request: ChangePasswordRequest): Response<BackEndResponse<Unit>>
    suspend fun deleteAccount(password: String): Response<BackEndResponse<Unit>>
    suspend fun performAuthCall(): Response<BackEndResponse<Unit>>
    suspend fun switchAccount(options: SwitchAccountRequest): Response<BackEndResponse<Unit>>
    suspend fun registerDevice(registrationToken: RegistrationToken): Response<BackEndResponse<Unit>>
    suspend fun registerToken(registrationToken: RegistrationToken): Response<BackEndResponse<Unit>>
    suspend fun fetchProfile(): Response<BackEndResponse<PublicAppInfo>>
    suspend fun getPublicAppInfo(): Response<BackEndResponse<PublicAppInfo>>
    suspend fun fetchAccountInfo(): Response<BackEndResponse<Any>>

    fun buildDeviceInfo(username: String, registrationToken: String, appId: String): DeviceInfo
    fun getOrCreateInstallationId(username: String): String
    fun getUsername(): String?
    fun getPassword(): String?
    fun getUserId(): Long

    /** The signed-in user's id, the same as getUserId. */
    fun currentUserId(): Long = getUserId()
    fun getUserUuid(): String?
    fun getOfficeCentreId(): Long
    fun setOfficeCentreId(id: Long)
    fun getOfficeCentreUuid(): String?
    fun setOfficeCentreUuid(uuid: String?)
    fun getOfficeCentreCode(): String?
    fun getOfficeCentreType(): OfficeCentreType?
    fun getTenantOfficeCentreId(): Long
    fun setTenantOfficeCentreId(id: Long)
    fun getBuildingName(): String?
    fun isShopper(): Boolean
    fun isTenant(): Boolean
    fun keyPrefix(): String
    fun getAccountId(): Long

    /** The current account's id, the same as getAccountId. */
    fun currentAccountId(): Long = getAccountId()

    /** The account the A/C extension requests are made for (their tenantId). */
    val homeId: Long get() = getAccountId()
    fun saveAccountId(id: Long)
    fun setActiveAccountId(id: Long)

    /** The account chosen to switch to, stored as the active account id. */
    fun setCurrentId(id: Long) = setActiveAccountId(id)
    fun getDefaultOfficeCentreId(): Long

    /** Price bounds sent with a marketplace post; the session holds none, so the range is open. */
    fun getMinPrice(): Long = 0L
    fun getMaxPrice(): Long = Long.MAX_VALUE

    /** The session keeps no password age, so a password never counts as expired. */
    fun isPasswordExpired(): Boolean = false
    suspend fun refreshSession(): Response<BackEndResponse<AuthenticationResponse>>
}
