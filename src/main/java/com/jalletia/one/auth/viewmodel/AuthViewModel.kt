/*
 * Screens reach the auth repository through this view model. Most actions start a coroutine on
 * dispatchers.io and at once return a new MutableLiveData, which the coroutine fills later with
 * postValue, so callers must observe the object they get back. The view model also serves as a
 * PreferenceOwner backed by the two caches passed in, and keeps an event bus (events) and an
 * API-host state flow that the public-app-info loader receives along with the model.
 */
package com.jalletia.one.auth.viewmodel

import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.coroutines.LoanLogSupplier
import auth.coroutines.PrivacyPolicyLogSupplier
import auth.coroutines.PublicAppInfoLogSupplier
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.ApiHost
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.DeviceInfo
import app.diagnostics.PreferenceOwner
import rx.LazyFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import auth.AuthRepository
import auth.coroutines.LoadPublicAppInfoLambda
import auth.coroutines.LoginFlow
import app.util.toResource
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.model.RegistrationToken
import com.jalletia.one.auth.model.SwitchAccountRequest
import com.jalletia.one.auth.model.ChangePasswordRequest
import app.store.KeyValueStore
import app.ui4.UiState
import app.util.DispatcherProvider
import com.jalletia.one.view.activity.BaseActivity

class AuthViewModel (
    val dispatchers: DispatcherProvider,
    val repository: AuthRepository,
    val persistentCache: SharedPreferences,
    val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {
    /**
     * Each of the three PreferenceOwner members is computed on every read: the persistent
     * SharedPreferences, the volatile KeyValueStore and a namespace derived from this instance.
     */
    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
    /**
     * These aliases each return the same repository (or, for iTaskQueue and dispatcherProvider,
     * events and dispatchers), so a change made through one shows in all.
     */
    val iRepository: AuthRepository get() = repository
    val authRepository: AuthRepository get() = repository
    val iTaskQueue get() = events
    val dispatcherProvider get() = dispatchers
    val sessionManager: AuthRepository get() = repository
    val userPreferences: AuthRepository get() = repository
    /** The session's settings (the repository), as ReloginFragment's log line reads them. */
    @JvmField val config: AuthRepository = repository

    /**
     * Whether the signed-in account is not a tenant's, read when asked: ObtaVoFragment then shows
     * the shopper layout, and SwitcherTask hands it to ListResponseHandler as its alt-layout flag.
     */
    val loginState: StateFlow<Boolean> get() = MutableStateFlow(!repository.isTenant())

    /** Password change while the password is still valid (ChangePasswordFragment). */
    suspend fun changePasswordBeforeOneMonth(request: ChangePasswordRequest): Resource<Unit> =
        repository.changePassword(request).toResource()

    /** Password change once the password has expired. */
    suspend fun changePasswordAfterOneMonth(request: ChangePasswordRequest): Resource<Unit> =
        repository.changePasswordAlt(request).toResource()
    /**
     * The bus is created when the view model is built; loadPublicAppInfo posts two log suppliers
     * to it before each load.
     */
    val events = LazyFactory.create(LoanLogSupplier(0))
    /**
     * Starts with an empty list rather than null, so collectors get a usable list before any load
     * finishes.
     */
    val apiHostsFlow = MutableStateFlow(UiState<List<ApiHost>>(data = emptyList()))
    val apiHostsStateFlow: StateFlow<UiState<List<ApiHost>>> = apiHostsFlow

    /**
     * Runs loadPublicAppInfo inside an IO coroutine; that call starts its own coroutine, and the
     * LiveData it returns is not kept here.
     */
    fun fetchApiHosts() {
        viewModelScope.launch(dispatchers.io) {
            loadPublicAppInfo(this@AuthViewModel)
        }
    }

    /**
     * The replacement expression reads the DeviceInfo fields with !!, so the suggested call throws
     * if any of those fields is null.
     */
    @Deprecated(
        message = "This version has an issue with generating installation IDs.  Use login(String, String, String, String, String, AppType?, String) instead.",
        replaceWith = ReplaceWith(
            "login(" +
                "username = username, " +
                "password = password, " +
                "clientId = clientId, " +
                "registrationToken = trustedDeviceInfo.deviceRegistrationId!!, " +
                "appId = trustedDeviceInfo.appId!!, " +
                "appType = com.jalletia.one.common.constants.AppType.valueOf(trustedDeviceInfo.appType!!), " +
                "registeredNotificationService = trustedDeviceInfo.registeredNotificationService" +
            ")",
            "com.jalletia.one.common.constants.AppType"
        )
    )
    fun login2(
        username: String,
        password: String,
        clientId: String,
        trustedDeviceInfo: DeviceInfo
    ): MutableLiveData<Resource<AuthenticationResponse>> {
        /* execute on background thread using coroutine */
        /* result available in liveData val authenticateResult */
        val authenticateResult = MutableLiveData<Resource<AuthenticationResponse>>()
        // LoginFlow gets the result LiveData and this model and does its work in run(), so the
        // result arrives only through authenticateResult.
        viewModelScope.launch(dispatchers.io) {
            LoginFlow(
                authenticateResult, username, password, clientId, trustedDeviceInfo,
                this@AuthViewModel
            ).run()
        }
        return authenticateResult
    }

    /**
     * The device info sent with a log in, built once the push token is known. Stays loading when
     * there is no activity to ask for the token.
     */
    fun getDeviceInfo(activity: BaseActivity?): MutableLiveData<Resource<DeviceInfo>> {
        val deviceInfo = MutableLiveData<Resource<DeviceInfo>>(Resource.loading(null))
        // A null push token or username becomes an empty string, and postValue lets the callback
        // deliver from any thread.
        activity?.fetchFcmToken { token ->
            deviceInfo.postValue(
                Resource.success(repository.buildDeviceInfo(repository.getUsername() ?: "", token ?: "", activity.packageName))
            )
        }
        return deviceInfo
    }

    /**
     * The id is wrapped in a SwitchAccountRequest and passed to switchAccount, and its response is
     * turned into a Resource.
     */
    fun deleteDevice(id: Long): MutableLiveData<Resource<Unit>> {
        val deleteDeviceRegistration = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.io) {
            deleteDeviceRegistration.postValue(repository.switchAccount(SwitchAccountRequest(id)).toResource())
        }
        return deleteDeviceRegistration
    }

    /** Log out: the stored tokens go. */
    fun clearSession() = repository.clearTokens()

    /** The session the splash screen checks before the token check. */
    val session: AuthRepository get() = repository

    /** True when no valid refresh token is stored. */
    fun isRefreshTokenExpired(): MutableLiveData<Resource<Boolean>> =
        MutableLiveData(Resource.success(!repository.hasValidRefreshToken()))

    /**
     * Calls the repository's refresh directly, without going through the OkHttp authenticator or
     * its shared status.
     */
    fun refreshToken(): MutableLiveData<Resource<AuthenticationResponse>> {
        val refreshResult = MutableLiveData<Resource<AuthenticationResponse>>()
        viewModelScope.launch(dispatchers.io) {
            refreshResult.postValue(repository.refreshToken().toResource())
        }
        return refreshResult
    }

    /**
     * The token and appId are sent as a RegistrationToken through registerDevice; the function
     * returns Unit, so callers cannot observe the outcome.
     */
    fun revokeToken(token: String, appId: String) {
        val revokeToken = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.io) {
            revokeToken.postValue(repository.registerDevice(RegistrationToken(token, appId)).toResource())
        }
    }

    /** The public app info: the cached copy while loading, then the server's. */
    fun publicAppInfo() = loadPublicAppInfo(this)

    /**
     * Each read calls publicAppInfo again, which starts a new load and returns a new LiveData, so
     * an observer should keep the first instance it reads.
     */
    val publicAppInfoLiveData: MutableLiveData<Resource<PublicAppInfo>> get() = publicAppInfo()

    companion object {
        // Takes the model as a parameter so that both fetchApiHosts and publicAppInfo can share
        // it; the returned LiveData is empty until LoadPublicAppInfoLambda posts to it.
        fun loadPublicAppInfo(model: AuthViewModel): MutableLiveData<Resource<PublicAppInfo>> {
            model.events.post(PublicAppInfoLogSupplier(0))
            model.events.post(PrivacyPolicyLogSupplier(0))
            val infoResult = MutableLiveData<Resource<PublicAppInfo>>()
            model.viewModelScope.launch(model.dispatchers.io) {
                LoadPublicAppInfoLambda(infoResult, model)
            }
            return infoResult
        }
    }

    @Keep
    enum class AuthProvider {
        MICROSOFT, OKTA
    }
}
