/*
 * Declares the Retrofit endpoints for profile and registration calls. Retrofit builds the
 * implementation, puts each @Path argument into its {name} segment and serialises each @Body
 * parameter. Every method is suspend and returns the raw Response, so callers must check the HTTP
 * status before they read the BackEndResponse body.
 */
package app.profile

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LandlordInfo
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.model.LandlordOtpResponse
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.model.UserProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    @GET(value = "users/tenant-list")
    suspend fun getTenantList(): Response<BackEndResponse<List<AccountInfo>>>

    /**
     * triggerOtp and validateOtp both take a LandlordOtpRequest, so one request type serves both
     * sending and checking a code.
     */
    @PUT(value = "users/registration/trigger-otp")
    suspend fun triggerOtp(@Body landlordOtpRequest: LandlordOtpRequest): Response<BackEndResponse<LandlordOtpResponse>>

    @PUT(value = "users/registration/tenant-verification")
    suspend fun verifyTenant(@Body tenantVerificationRequest: TenantVerificationRequest): Response<BackEndResponse<Unit>>

    @PUT(value = "users/registration/tenant-id-verification")
    suspend fun linkTenantId(@Body linkTenantRequest: LinkTenantRequest): Response<BackEndResponse<Unit>>

    /**
     * The body type allows a null LandlordInfo, so a successful sign-up may carry no landlord
     * data.
     */
    @PUT(value = "users/registration/sign-up")
    suspend fun signUpLandlord(@Body landlordSignUpRequest: LandlordSignUpRequest): Response<BackEndResponse<LandlordInfo?>>

    /**
     * The timestamp becomes a path segment, so timestamp 42 requests mobile/auth/info/42.
     */
    @GET(value = "mobile/auth/info/{timestamp}")
    suspend fun getAuthInfo(
        @Path("timestamp") timestamp: Long
    ): Response<BackEndResponse<UserProfile>>

    @GET(value = "users/registration/sign-up-tenant-list")
    suspend fun getSignUpTenantList(): Response<BackEndResponse<List<AccountInfo>>>

    /**
     * updateOfficeCentreUserProfile and getOfficeCentreUserProfile share this path and differ only
     * in HTTP method and body.
     */
    @PUT(value = "mobile/office-centres/{officeCentreId}/users/{userId}")
    suspend fun updateOfficeCentreUserProfile(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body body: UserProfile
    ): Response<BackEndResponse<UserProfile>>

    /**
     * The list is nullable, so a successful validation may return no accounts.
     */
    @PUT(value = "users/registration/validate-otp")
    suspend fun validateOtp(@Body landlordOtpRequest: LandlordOtpRequest): Response<BackEndResponse<List<AccountInfo>?>>

    @GET(value = "mobile/office-centres/{officeCentreId}/users/{userId}")
    suspend fun getOfficeCentreUserProfile(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long
    ): Response<BackEndResponse<UserProfile>>

    /**
     * Unlike the office-centre variant, this path carries only the user id.
     */
    @PUT(value = "mobile/users/{userId}")
    suspend fun updateUserProfile(
        @Path("userId") userId: Long,
        @Body body: UserProfile
    ): Response<BackEndResponse<UserProfile>>
}
