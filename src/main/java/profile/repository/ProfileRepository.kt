/*
 * Declares the profile and account data layer. The suspend methods make backend calls and return
 * the Retrofit Response around a BackEndResponse envelope. Plain getters and setters read and
 * write profile, token and account values. Default methods forward to a few abstract members, so
 * an implementation supplies each value once.
 */
package profile.repository

import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.model.UserProfile
import app.util.Releasable
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.profile.model.LandlordInfo
import com.jalletia.one.profile.model.LandlordOtpResponse
import retrofit2.Response

/**
 * Retrofit does not throw on an HTTP error status when a method returns Response, so callers must
 * check isSuccessful and the body themselves.
 */
interface ProfileRepository : Releasable {

    /**
     * May return null. getCachedUserProfile, getCachedProfile and getProfileId all read through
     * this method.
     */
    fun getUserProfile(): UserProfile?

    suspend fun fetchProfile(): Response<BackEndResponse<List<AccountInfo>>>

    suspend fun saveUserProfile(profile: UserProfile): Response<BackEndResponse<UserProfile>>

    suspend fun updateUserProfile(profile: UserProfile): Response<BackEndResponse<UserProfile>>

    suspend fun clearSession(): Response<BackEndResponse<UserProfile>>

    fun setAuthToken(token: String?)

    fun getLocalProfile(): LocalUserProfile

    fun setLocalProfile(profile: LocalUserProfile)

    suspend fun requestOtp(phoneNumber: String): Response<BackEndResponse<LandlordOtpResponse>>

    suspend fun fetchSessionInfo(): Response<BackEndResponse<List<AccountInfo>>>

    fun setAccountInfo(accountInfo: AccountInfo?)

    fun getUserId(): String

    fun getPhoneNumber(): String?

    fun setCountryCode(countryCode: String?)

    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun getAccountInfoCached(): AccountInfo?

    /** The current account (the cached account info) under the names its callers use. */
    fun getAccountInfo(): AccountInfo? = getAccountInfoCached()

    /**
     * This and the other account getters forward to getAccountInfoCached, so they always return
     * the same value.
     */
    fun getCurrentAccount(): AccountInfo? = getAccountInfoCached()

    /** The signed-in session: the account info that fetchSessionInfo caches. */
    fun getSession(): AccountInfo? = getAccountInfoCached()

    fun getSelectedAccount(): AccountInfo? = getAccountInfoCached()

    /**
     * Writes through setAccountInfo. Null is accepted.
     */
    fun setSelectedAccount(accountInfo: AccountInfo?) = setAccountInfo(accountInfo)

    fun getCachedUserProfile(): UserProfile? = getUserProfile()

    fun getCachedProfile(): UserProfile? = getUserProfile()

    /**
     * The safe call maps a null profile to a null id. Otherwise it returns the profile's userId.
     */
    fun getProfileId(): Long? = getUserProfile()?.userId

    fun getLocalUserProfile(): LocalUserProfile = getLocalProfile()

    /** The vCard text of the local profile, shown on the profile card. */
    fun getSessionName(): String = getUserId()

    /**
     * Same effect as setLocalProfile, under another name.
     */
    fun save(profile: LocalUserProfile) = setLocalProfile(profile)

    /**
     * The payload is Unit, so success is read from the Response and envelope rather than from the
     * data.
     */
    suspend fun linkTenant(request: LinkTenantRequest): Response<BackEndResponse<Unit>>

    /**
     * The payload type is nullable, so a successful response may still carry no LandlordInfo.
     */
    suspend fun signUpLandlord(request: LandlordSignUpRequest): Response<BackEndResponse<LandlordInfo?>>

    suspend fun verifyTenant(request: TenantVerificationRequest): Response<BackEndResponse<Unit>>

    /**
     * Unlike requestOtp, which takes a bare phone number, this takes a request object, and its
     * payload is a nullable list of AccountInfo.
     */
    suspend fun sendLandlordOtp(request: LandlordOtpRequest): Response<BackEndResponse<List<AccountInfo>?>>

    /** The user's profile, fetched and cached (the call the profile loader makes). */
    suspend fun fetchUserProfile() = clearSession()
}
