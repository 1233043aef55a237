package profile.repository

import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.model.UserProfile
import app.util.Releasable

/**
 * Implementations are also Releasable.
 */
interface ProfileRepository : Releasable {

    /**
     * This call is synchronous and returns null when absent, unlike fetchProfile, which reports
     * failure through Result.
     */
    fun getUserProfile(): UserProfile?

    suspend fun fetchProfile(): Result<UserProfile>

    suspend fun saveUserProfile(profile: UserProfile): Result<UserProfile>

    suspend fun updateUserProfile(profile: UserProfile): Result<Unit>

    suspend fun clearSession(): Result<Unit>

    /**
     * Null is accepted here, as in setAccountInfo and setCountryCode, yet getCountryCode never
     * returns null.
     */
    fun setAuthToken(token: String?)

    fun getLocalProfile(): LocalUserProfile

    fun setLocalProfile(profile: LocalUserProfile)

    /**
     * The payload is typed as Any?, so callers must check its type themselves.
     */
    suspend fun requestOtp(phoneNumber: String): Result<Any?>

    suspend fun fetchSessionInfo(): Result<Any?>

    fun setAccountInfo(accountInfo: AccountInfo?)

    fun getUserId(): String?

    fun getPhoneNumber(): String?

    fun getCountryCode(): String

    fun setCountryCode(countryCode: String?)

    fun getAccessToken(): String?

    fun getAccountInfoCached(): AccountInfo?

    suspend fun linkTenant(request: LinkTenantRequest): Result<AccountInfo?>

    /**
     * Success can still carry a null AccountInfo, as in linkTenant and verifyTenant.
     */
    suspend fun signUpLandlord(request: LandlordSignUpRequest): Result<AccountInfo?>

    suspend fun verifyTenant(request: TenantVerificationRequest): Result<AccountInfo?>

    suspend fun sendLandlordOtp(request: LandlordOtpRequest): Result<Any?>
}
