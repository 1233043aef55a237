package com.jalletia.one.profile.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.actions.SubmitLandlordOtp
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.profile.model.LandlordOtpResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.actions.AccountInfoLoader
import actions.SecondaryUpdater
import app.profile.actions.UserProfileLoader
import app.callbacks2.EventSaveAction
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.InitLog
import app.diagnostics.PreferenceOwner
import app.diagnostics.PreferenceClearer
import rx.LazyFactory
import kotlinx.coroutines.launch
import app.util.initializeResource
import app.util.toResource
import profile.repository.ProfileRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import app.util.Releasable

/**
 * Exposes the injected stores for PreferenceOwner, and release() frees the repository and clears
 * the namespace.
 */
class UserProfileViewModel(
    val dispatchers: DispatcherProvider,
    val repository: ProfileRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner, Releasable {
    /** The profile repository, as the Java handlers read it (ResourceStateHandler). */
    @JvmField
    val profileRepository: ProfileRepository = repository

    val actions = LazyFactory.create(InitLog(1))

    val firstLiveData = MutableLiveData<String>()
    val secondLiveData = MutableLiveData<String>()

    /**
     * Each call makes a new LiveData, so observers of an earlier call do not see this load's
     * result.
     */
    fun loadUserProfile(): MutableLiveData<Resource<UserProfile>> {
        val loadedUserProfileLiveData = MutableLiveData<Resource<UserProfile>>()
        // The loader is the coroutine body and fills the returned LiveData
        viewModelScope.launch(dispatchers.io) { UserProfileLoader(loadedUserProfileLiveData, this@UserProfileViewModel).load() }
        return loadedUserProfileLiveData
    }

    fun getUserProfile() = loadUserProfile()

    fun userProfile() = loadUserProfile()

    fun fetchProfile() = loadUserProfile()

    fun profileUpdates() = loadUserProfile()

    fun getAccountsLiveData() = loadUserProfile()

    /** The user's role, shown in the access header (MobileAccessFragment sets it from the profile). */
    val userType = MutableLiveData<String?>()

    val userNetworkService: ProfileRepository get() = repository

    /** The accounts of the account switcher and which of them are the primary and the current one. */
    val accounts = MutableLiveData<List<AccountInfo>>()
    var primaryIndex: Int = -1
        private set
    var secondaryIndex: Int = -1
        private set

    fun setAccounts(list: List<AccountInfo>) {
        accounts.value = list
    }

    fun setPrimaryIndex(index: Int) {
        primaryIndex = index
    }

    fun setSecondaryIndex(index: Int) {
        secondaryIndex = index
    }

    /** Sends a sign-up code to the e-mail address; the reply holds the id the check sends back. */
    fun requestOtp(email: String): LiveData<LandlordOtpResponse?> {
        val result = MutableLiveData<LandlordOtpResponse?>()
        viewModelScope.launch(dispatchers.io) {
            result.postValue(runCatching { repository.requestOtp(email).body()?.data }.getOrNull())
        }
        return result
    }

    /** Checks a sign-up code; on success the result holds the tenant accounts of the address. */
    fun verifyLandlordOtp(request: LandlordOtpRequest): LiveData<Resource<List<AccountInfo>?>> {
        val result = MutableLiveData<Resource<List<AccountInfo>?>>()
        viewModelScope.launch { SubmitLandlordOtp(result, this@UserProfileViewModel, request)() }
        return result
    }

    fun verifyOtpDetail(email: String, otp: String) = verifyLandlordOtp(LandlordOtpRequest(email, otp))

    fun loadAccounts(): MutableLiveData<Resource<List<AccountInfo>>> {
        val liveData = MutableLiveData<Resource<List<AccountInfo>>>()
        // The loader is the coroutine body and fills the returned LiveData
        viewModelScope.launch(dispatchers.io) { AccountInfoLoader(liveData, this@UserProfileViewModel).load() }
        return liveData
    }

    fun refreshPrimary() {
        // Reads the refresh token on the IO dispatcher, sends it as a save event, then publishes
        // it.
        viewModelScope.launch(dispatchers.io) {
            val token = repository.getRefreshToken()
            actions.send(EventSaveAction(token, 2))
            firstLiveData.postValue(token)
        }
    }

    fun updateSecondary(subscribe: String?) {
        viewModelScope.launch(dispatchers.io) {
            // The country code is written first, and only then is the access token read, sent and
            // published.
            repository.setCountryCode(subscribe)
            val token = repository.getAccessToken()
            actions.send(SecondaryUpdater(token))
            secondLiveData.postValue(token)
        }
    }

    /** A newly picked avatar: held as the secondary path until the profile is saved. */
    fun setPhotoPath(path: String?) = updateSecondary(path)

    /** Stores a saved avatar copy as the main avatar path, which refreshPrimary publishes. */
    fun updateMainCard(path: String) = repository.setAuthToken(path)

    /** Saves the profile of a logged-in user (mobile/users/{userId}) into result. */
    suspend fun updateProfileAuthenticateUser(result: MutableLiveData<Resource<UserProfile>>, profile: UserProfile) {
        result.postValue(Resource.loading(null))
        initializeResource(result, null) { result.postValue(repository.updateUserProfile(profile).toResource()) }
    }

    /** Saves the profile through the office-centre scoped endpoint into result. */
    suspend fun updateProfileUnauthenticateUser(result: MutableLiveData<Resource<UserProfile>>, profile: UserProfile) {
        result.postValue(Resource.loading(null))
        initializeResource(result, null) { result.postValue(repository.saveUserProfile(profile).toResource()) }
    }

    override fun release() {
        repository.release()
        PreferenceClearer.clearNamespace(this)
    }

    override val keyStore: KeyValueStore
        get() = volatileCache

    override val preferences: SharedPreferences
        get() = persistentCache

    override val namespace: String
        get() = PreferenceOwner.Names.qualifiedNameOf(this)
}
