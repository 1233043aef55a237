/*
 * Keeps the signed-in user's profile, account info and tokens in SharedPreferences and talks to
 * ProfileApi for tenant, landlord and profile requests. Server profiles go through
 * cacheUserProfile, which writes JSON to preferences and a copy to memory; getUserProfile reads
 * the memory copy first and falls back to the stored JSON. Two vCard strings are derived and held
 * in fields: one from the server profile after a profile fetch or save, and one from the local
 * profile, rebuilt only when that profile changes. Tenant link and verification refresh the
 * session through AuthRepository and turn a failed refresh into the returned response. Every step
 * reports to a lazily created log channel.
 */
package app.account

import android.content.SharedPreferences
import androidx.core.content.edit
import auth.AuthRepository
import app.callbacks4.KindedStringSupplier
import app.cart.service.DeferredActionMessage
import app.cart.service.DispatchLambda
import app.cart.service.ValueLogMessage
import app.config.InitializationRepository
import app.flow.lazy.MessagingLogMessage
import app.flow.lazy.TaggedBundleFunction
import app.flow.lazy.TaggedLogFunction
import app.flow.lazy.TaggedRetrofitFunction
import app.flow.lazy.TaggedSmartDeviceFunction
import app.lambdas.ReplenishLog
import rx.EventChannel
import rx.LazyFactory
import app.messages.ResourceMessageFunction
import app.messages.ResponseMessageFunction
import app.profile.ProfileApi
import profile.repository.ProfileRepository
import app.calnolor.TaggedAction
import app.calnolor.VCardLogThunk
import app.ui.MultiMessageSupplier
import app.ui.TokenMessageSupplier
import app.ui3.DispatchAction
import app.ui3.ErrorMessageSupplier
import app.ui3.LogMessageSupplier2
import app.util.isSuccessful
import app.util.putValue
import app.util.readValue
import com.google.gson.Gson
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.model.LandlordSignUpRequest
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.ChatLogSupplier3
import com.jalletia.one.view.activity.ChatSubjectLogSupplier
import com.jalletia.one.view.activity.DebugMessageSupplier2
import com.jalletia.one.view.activity.LoggingSupplier
import com.jalletia.one.view.activity.MiscLogSupplier
import com.jalletia.one.view.activity.MixedFragmentLog
import com.jalletia.one.view.activity.MultiMessageSupplier2
import com.jalletia.one.view.activity.MultiValueLog
import com.jalletia.one.view.activity.PollProfileLog
import com.jalletia.one.view.activity.ProfileLoginLog
import com.jalletia.one.view.activity.ProfileLogMessage
import com.jalletia.one.view.activity.ProfileUpdateLog
import com.jalletia.one.view.activity.ResourceRefreshAction
import com.jalletia.one.view.activity.StartUpdateResultLog
import com.jalletia.one.view.activity.UserProfileMessageSupplier
import com.jalletia.one.view.activity.VerifyTenantMessageSupplier
import com.jalletia.one.view.fragment.community.market.chat.ChatLocaleLogSupplier
import com.jalletia.one.view.fragment.community.market.chat.ChatVCardSupplier
import com.jalletia.one.view.fragment.fm.calnolor.MiscActionSupplier
import com.jalletia.one.view.fragment.fm.calnolor.PermissionRequestAction
import com.jalletia.one.view.fragment.fm.calnolor.PopOrLinkLogSupplier
import app.inject.QrLogSupplier
import app.inject.TypedLogSupplier
import app.inject.ValueLogSupplier
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Email
import ezvcard.property.FormattedName
import ezvcard.property.Kind
import ezvcard.property.Organization
import ezvcard.property.Role
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Title
import hid.service.callbacks.EventLogMessageSupplier
import hid.service.callbacks.ProfileLogMessageSupplier
import hid.service.callbacks.ServiceLogMessageSupplier
import java.util.Date
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class ProfileRepositoryImpl(
    private val apiService: ProfileApi,
    private val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    @JvmField val sharedPreferences: SharedPreferences
) : ProfileRepository {
    /**
     * Log channel used by every method; it only receives debug, warn and error entries and has no
     * effect on results.
     */
    private val callbacks: EventChannel = LazyFactory.create(ChatLocaleLogSupplier(1))

    // --- State ---
    private var callbacks3: UserProfile? = null
    /**
     * vCard text built by buildUserVCard from the server profile; getPhoneNumber returns it and
     * release clears it.
     */
    private var nixCallbacks: String? = null
    /**
     * vCard text built from the local profile; getUserId returns it, or "" when it has never been
     * built.
     */
    private var callbacks2: String? = null
    /**
     * Local profile that callbacks2 was last built from, compared in getUserId to decide whether
     * to rebuild.
     */
    private var _callbacks: LocalUserProfile? = null

    override fun getAccessToken() = sharedPreferences.getString(
        KEY_ACCESS_TOKEN,
        null)
    override fun getRefreshToken() = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

    override fun setAccountInfo(info: AccountInfo?) {
        callbacks.debug(DeferredActionMessage(info, 2))
        // A Gson failure stores null, and putString with null removes the key, so
        // getAccountInfoCached then returns null.
        val json = try {
            Gson().toJson(info)
        } catch (e: Exception) {
            null
        }
        callbacks.debug(ValueLogMessage(json, 1))
        sharedPreferences.edit { putString(KEY_ACCOUNT_INFO, json) }
        // Propagate account details to AuthRepository
        authRepository.saveAccountId(info?.id ?: 0L)
        // With no info both ids are set to 0L rather than left at their previous values.
        authRepository.setActiveAccountId(info?.id ?: 0L)
    }

    // --- Local Profile Management ---
    override fun getLocalProfile(): LocalUserProfile {
        // Gson returns null for a null string, so the !! below turns a missing entry into the same
        // fallback path as corrupt JSON.
        val storedJson = sharedPreferences.getString(KEY_LOCAL_USER_PROFILE, null)
        val profile = runCatching {
            Gson().fromJson(storedJson, LocalUserProfile::class.java)!!
        }.getOrElse { error ->
            callbacks.error(error, ErrorMessageSupplier(storedJson, 1))
            // Fall back to the details of the cached user profile
            val user = getUserProfile()
            // The fallback is built from the cached server profile but is not written back, so the
            // next call repeats it until setLocalProfile stores one. The address is the unit
            // number and address string with nulls dropped, joined by a space: unitNo "12" and
            // "Main St" give "12 Main St"; if both are null it is "".
            LocalUserProfile(
                user?.fullName,
                user?.designation,
                user?.emailAddress,
                user?.mobileNumber,
                user?.company,
                user?.address?.let { addr ->
                    listOfNotNull(addr.unitNo, addr.toAddressString()).joinToString(" ")
                }
            )
        }
        // The returned profile is never null: either the stored one or the fallback above.
        callbacks.debug(TypedLogSupplier(profile, 1))
        return profile
    }

    override fun setLocalProfile(value: LocalUserProfile) {
        callbacks.debug(LoggingSupplier(value, 2))
        val json = Gson().toJson(value)
        callbacks.debug(DispatchLambda(json, 1))
        sharedPreferences.edit { putString(KEY_LOCAL_USER_PROFILE, json) }
    }

    override fun getUserProfile(): UserProfile? {
        // Holder shared with the log suppliers so they see the value as it changes below.
        val resultProfile = Ref.ObjectRef<UserProfile?>()
        resultProfile.element = callbacks3
        callbacks.debug(CachedProfileLogSupplier(resultProfile, 2))

        // Preferences are read only when the in-memory copy is empty, which happens at start and
        // after release.
        if (resultProfile.element == null) {
            val stored = sharedPreferences.readValue(KEY_CACHED_PROFILE)
            if (stored != null) {
                val parsed = try {
                    Gson().fromJson(stored, UserProfile::class.java)
                } catch (e: Exception) {
                    callbacks.error(e, ReplenishLog(3))
                    null
                }
                // A parse failure stores null in memory too, so the stored JSON is parsed again on
                // the next call.
                resultProfile.element = parsed
                callbacks3 = parsed
            }
        }

        callbacks.debug(DebugMessageSupplier(resultProfile, 0))
        return resultProfile.element
    }
    override fun getUserId(): String {
        // The vCard is rebuilt only when the local profile has changed
        if (_callbacks != getLocalProfile()) {
            _callbacks = getLocalProfile()
            val profile = getLocalProfile()
            // On any failure the field becomes "" while _callbacks already holds the new profile,
            // so no retry happens until the local profile changes again.
            callbacks2 = runCatching {
                Ezvcard.write(VCard(VCardVersion.V3_0).apply {
                    callbacks.debug(ActionRunner(profile, 0))
                    callbacks.debug(TaggedLogFunction(this, 3))
                    kind = Kind.individual()
                    callbacks.debug(TaggedBundleFunction(this, 4))
                    // Only the given name is set; the full name is not split into parts.
                    structuredName = StructuredName().apply { given = profile.fullName }
                    callbacks.debug(TaggedSmartDeviceFunction(this, 2))
                    formattedName = FormattedName(profile.fullName)
                    callbacks.debug(TaggedRetrofitFunction(this, 3))
                    // jobTitle fills both Title and Role, as designation does in buildUserVCard.
                    addTitle(Title(profile.jobTitle))
                    callbacks.debug(ProfileLoginLog(this, 1))
                    addRole(Role(profile.jobTitle))
                    callbacks.debug(PollProfileLog(this, 1))
                    addTelephoneNumber(Telephone(profile.contactNumber).apply {
                        types.add(TelephoneType.WORK)
                    })
                    callbacks.debug(DispatchAction(this, 1))
                    addEmail(Email(profile.workEmail).apply { types.add(EmailType.WORK) })
                    callbacks.debug(MultiMessageSupplier2(this, 1))
                    organization = Organization().apply { values.add(profile.companyName) }
                    callbacks.debug(LogMessageSupplier2(this, 1))
                    // Unlike buildUserVCard, the whole local address goes into the extended
                    // address field, since LocalUserProfile keeps it as one string.
                    addAddress(ezvcard.property.Address().apply {
                        types.add(AddressType.WORK)
                        extendedAddress = profile.address
                    })
                    callbacks.debug(AddressLog(this, 0))
                }).version(VCardVersion.V3_0).go()!!
                    .replace("TYPE=cell", "TYPE=Mobile").replace("TYPE=work", "TYPE=Work")
                    .also {
                        callbacks.debug(CalnoLorLog(it, 0))
                    }
            }.getOrElse { error ->
                callbacks.error(error, VCardLogThunk(1))
                ""
            }
        }
        return callbacks2.orEmpty()
    }

    // --- Authentication & Session Management ---
    override suspend fun linkTenant(request: LinkTenantRequest): Response<BackEndResponse<Unit>> {
        callbacks.debug(PopOrLinkLogSupplier(1))
        // A session refresh follows only when the request both returns 2xx and reports success in
        // its body; otherwise the link response is returned unchanged.
        val response = apiService.linkTenantId(request)
        callbacks.debug(MultiMessageSupplier(response, 1))
        if (response.isSuccessful && response.body()?.success == true) {
            callbacks.debug(TokenRefreshLog(0))
            val authResponse = authRepository.refreshSession()
            callbacks.debug(StartUpdateResultLog(authResponse, 1))
            if (authResponse.isSuccessful && authResponse.body()?.success == true) {
                callbacks.debug(PermissionRequestAction(response, 2))
                // The original link response, not the refresh response, is returned once both
                // calls succeed.
                return response
            } else {
                // This message is the HTTP status text of the refresh response. Example: a refresh
                // answered 401 "Unauthorized" returns Response.error(401) with body
                // "Unauthorized".
                val message = authResponse.raw().message ?: "Authentication error"
                callbacks.warn(MiscActionSupplier(message, 2))
                // The error body is the status message as plain text with no media type. A 2xx
                // refresh whose body reports failure stays a 2xx response with success false.
                if (authResponse.isSuccessful) return Response.success(BackEndResponse(message = authResponse.body()?.message))
                return Response.error(authResponse.raw().code, message.toResponseBody(null))
            }
        }
        callbacks.warn(TokenMessageSupplier(response, 1))
        return response
    }

    /**
     * Follows the same steps as linkTenant: verify, then refresh the session, then map a failed
     * refresh into the result.
     */
    override suspend fun verifyTenant(request: TenantVerificationRequest): Response<BackEndResponse<Unit>> {
        callbacks.debug(TenantVerifyLog(0))
        val response = apiService.verifyTenant(request)
        callbacks.debug(ResponseMessageFunction(response, 1))
        if (response.isSuccessful && response.body()?.success == true) {
            callbacks.debug(VerifyTenantMessageSupplier(1))
            val authResponse = authRepository.refreshSession()
            callbacks.debug(AuthLoginLog(authResponse, 0))
            if (authResponse.isSuccessful && authResponse.body()?.success == true) {
                callbacks.debug(InfoLogAction(response, 1))
                return response
            } else {
                // Same mapping as linkTenant: a 2xx refresh whose body reports failure yields a
                // success response carrying the body message; any other refresh failure yields an
                // error with the refresh status code.
                val message = authResponse.raw().message ?: "Authentication error"
                callbacks.warn(TenantTextLog(message, 0))
                if (authResponse.isSuccessful) return Response.success(BackEndResponse(message = authResponse.body()?.message))
                return Response.error(authResponse.raw().code, message.toResponseBody(null))
            }
        }
        callbacks.warn(ResourceMessageFunction(response, 1))
        return response
    }

    override suspend fun fetchSessionInfo() = apiService.getTenantList()

    override suspend fun signUpLandlord(
        request: LandlordSignUpRequest
    ) = apiService.signUpLandlord(request)

    override suspend fun fetchProfile() = apiService.getSignUpTenantList()

    /**
     * Clears only the in-memory profile and server vCard; preferences, the local vCard and its
     * profile stay, so getUserProfile reloads from preferences afterwards.
     */
    override fun release() {
        callbacks.debug(KindedStringSupplier(0))
        nixCallbacks = null
        callbacks3 = null
    }

    /**
     * Returns the server-profile vCard text, or null before a profile fetch, after release, or
     * when building failed.
     */
    override fun getPhoneNumber() = nixCallbacks

    override suspend fun sendLandlordOtp(
        request: LandlordOtpRequest
    ) = apiService.validateOtp(request)

    override suspend fun clearSession(): Response<BackEndResponse<UserProfile>> {
        // The office centre comes from the initialization response, or the default from
        // AuthRepository when that has none; saveUserProfile picks it the same way.
        val officeCentreId = configRepository.getInitializationResponse().currentOfficeCentreId
            ?: authRepository.getDefaultOfficeCentreId()
        val authInfo = authRepository.getAccountId()
        var response = apiService.getOfficeCentreUserProfile(officeCentreId, authInfo)
        callbacks.debug(ChatLogSupplier3(response, 2))
        // Fall back to the timestamped request when the office centre lookup fails
        if (!isSuccessful(response)) {
            // The fallback request passes the current time in milliseconds; its response replaces
            // the first one for caching and for the return value.
            response = apiService.getAuthInfo(Date().time)
        }
        callbacks.debug(ProfileLogSupplier(response, 0))
        // Only a 2xx response with profile data updates the cache; otherwise the previously cached
        // profile, if any, is used below.
        cacheUserProfile(response)
        val user = getUserProfile()
        callbacks.debug(UserProfileMessageSupplier(user, 1))
        // Throws when no profile was cached by this or an earlier call; buildUserVCard returns
        // null on its own failures.
        nixCallbacks = buildUserVCard(user!!)
        callbacks.debug(ServiceLogMessageSupplier(this, 1))
        return response
    }

    override fun setCountryCode(s: String?) {
        sharedPreferences.edit { putString(KEY_ACCESS_TOKEN, s) }
        callbacks.debug(MessagingLogMessage(this, 2))
    }


    override suspend fun requestOtp(value: String) =  apiService.triggerOtp(LandlordOtpRequest(value))


    // --- User Profile Management ---
    override suspend fun saveUserProfile(profile: UserProfile): Response<BackEndResponse<UserProfile>> {
        callbacks.debug(ProfileUpdateLog(profile, 2))
        val officeCentreId = configRepository.getInitializationResponse().currentOfficeCentreId
            ?: authRepository.getDefaultOfficeCentreId()
        val authInfo = authRepository.getAccountId()
        // The request response is cached before the vCard is rebuilt, so getUserProfile already
        // returns the saved profile here.
        val response = apiService.updateOfficeCentreUserProfile(officeCentreId, authInfo, profile)
        callbacks.debug(ResourceRefreshAction(response, 1))
        cacheUserProfile(response)
        if (isSuccessful(response)) {
            // The body data is asserted non-null here, so a success response without data throws
            // after the cache step.
            nixCallbacks = buildUserVCard(response.body()?.data!!)
        }
        return response
    }

    override suspend fun updateUserProfile(
        profile: UserProfile
    ): Response<BackEndResponse<UserProfile>> {
        callbacks.debug(ProfileLogLambda(profile, 1))
        val authInfo = authRepository.getAccountId()
        // Uses only the account id, with no office centre, unlike saveUserProfile.
        val response = apiService.updateUserProfile(authInfo, profile)
        callbacks.debug(ShopperProfileLog(response, 0))
        cacheUserProfile(response)
        if (isSuccessful(response)) {
            // Same rebuild as saveUserProfile, from the returned profile rather than the one sent.
            nixCallbacks = buildUserVCard(response.body()?.data!!)
        }
        return response
    }

    override fun setAuthToken(token: String?) {
        sharedPreferences.edit { putString(KEY_REFRESH_TOKEN, token) }
        callbacks.debug(ChatSubjectLogSupplier(this, 1))
    }

    override fun getAccountInfoCached(): AccountInfo? {
        return try {
            // Returns null both when nothing is stored (Gson yields null for a null string) and
            // when the stored JSON cannot be parsed.
            Gson().fromJson(
                sharedPreferences.getString(KEY_ACCOUNT_INFO, null),
                AccountInfo::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    // --- Private Helpers ---
    private fun cacheUserProfile(response: Response<BackEndResponse<UserProfile>>) {
        // Non-2xx responses and 2xx responses without data leave both the stored JSON and the
        // memory copy unchanged.
        if (response.isSuccessful) {
            response.body()?.data?.let { userProfile ->
                callbacks.debug(ProfileLogMessage(userProfile, 1))
                val json = Gson().toJson(userProfile)
                callbacks.debug(EventLogMessageSupplier(json, 1))
                sharedPreferences.edit { putValue(KEY_CACHED_PROFILE, json) }
                // The memory cache keeps a copy, so the response object and the cached profile are
                // separate instances.
                callbacks3 = userProfile.copy()
                callbacks.debug(ProfileSaveLog(this, 0))
            }
        }
    }

    /**
     * Returns the vCard 3.0 text for a server profile, or null when any step throws.
     */
    private fun buildUserVCard(profile: UserProfile): String? {
        return try {
            val vCard = Ezvcard.write(VCard(VCardVersion.V3_0).apply {
                callbacks.debug(ProfileLogMessageSupplier(profile, 1))
                callbacks.debug(MiscLogSupplier(this, 1))
                kind = Kind.individual()
                callbacks.debug(DebugMessageSupplier2(this, 1))
                structuredName = StructuredName().apply { given = profile.fullName }
                callbacks.debug(ChatVCardSupplier(this, 1))
                formattedName = FormattedName(profile.fullName)
                callbacks.debug(MultiValueLog(this, 1))
                addTitle(Title(profile.designation))
                callbacks.debug(MixedFragmentLog(this, 1))
                addRole(Role(profile.designation))
                callbacks.debug(RolesLog(this, 0))
                addTelephoneNumber(Telephone(profile.mobileNumber).apply {
                    types.add(TelephoneType.WORK)
                })
                callbacks.debug(TaggedAction(this, 1))
                addEmail(Email(profile.emailAddress).apply { types.add(EmailType.WORK) })
                callbacks.debug(ValueLogSupplier(this, 1))
                organization = Organization().apply { values.add(profile.company) }
                callbacks.debug(OrganizationLog(this, 0))
                addAddress(ezvcard.property.Address().apply {
                    types.add(AddressType.WORK)
                    // Each address part is read from the structured address; a null address leaves
                    // all parts null.
                    extendedAddress = profile.address?.extendedAddress
                    streetAddress = profile.address?.streetAddress
                    locality = profile.address?.city
                    region = profile.address?.province
                    postalCode = profile.address?.postalCode
                    // Country is stored with toString, so the vCard gets whatever text that type
                    // produces.
                    country = profile.address?.country?.toString()
                })
                callbacks.debug(VCardLogSupplier(this, 0))
            }).version(VCardVersion.V3_0).go()!!
                .replace("TYPE=cell", "TYPE=Mobile").replace("TYPE=work", "TYPE=Work")
            callbacks.debug(VCardTextLog(vCard, 0))
            vCard
        } catch (e: Exception) {
            callbacks.error(e, QrLogSupplier(1))
            null
        }
    }

    companion object {
        /**
         * Preference keys for every stored value; changing one leaves values saved under the old
         * key unread.
         */
        private const val KEY_ACCOUNT_INFO = "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ1VSUkVOVF9BQ0NPVU5U"
        private const val KEY_ACCESS_TOKEN = "ONE_Z41mKdgvYbt3ZTOvs04bQcQbgJ7vgu7RHIxwLOMIVC0CKOLSLP8JMDLA"
        private const val KEY_CACHED_PROFILE = "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9QUk9GSUxF"
        private const val KEY_REFRESH_TOKEN = "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU1BR0VfUEFUSA"
        private const val KEY_LOCAL_USER_PROFILE = "KEY_LOCAL_USER_PROFILE"
    }
}
