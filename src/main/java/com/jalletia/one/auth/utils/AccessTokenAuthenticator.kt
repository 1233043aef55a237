package com.jalletia.one.auth.utils

import androidx.annotation.Keep
import app.callbacks2.AuthLogThunk
import com.jalletia.one.view.activity.OfficeCentreLog
import com.jalletia.one.view.fragment.community.market.chat.MessageConstantSupplier
import di.provider.DelegateProvider
import rx.LazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messages.AuthenticatorCreatedLog
import app.ble.ui.ContextLogSupplier
import app.ble.ui.InitMessage
import messages.RefreshTokenInvalidLog
import app.ble.ui.StopScanningMessage
import app.network3.AuthResponseCodeLog
import app.network3.AuthTokenLog
import app.network3.WithTokenLog
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import inject.RepositoryProvider
import auth.AuthRepository

class AccessTokenAuthenticator (
    authRepository: DelegateProvider<AuthRepository>
) : Authenticator {
    init {
        // Only the first authenticator's repository is kept; later instances reuse the existing
        // shared AuthState and ignore their own argument.
        LazyFactory.create(MessageConstantSupplier(4)).post(AuthenticatorCreatedLog(1))
        // All authenticators share the state created by the first one
        instance = instance ?: AuthState(authRepository)
    }

    @Keep
    enum class Status() {
        UNKNOWN, REQUEST_IGNORED, ACCESS_TOKEN_NOT_NEEDED, ACCESS_TOKEN_CHANGED, REFRESH_TOKEN_INVALID, NEW_ACCESS_TOKEN
    }

    /**
     * Returning null tells OkHttp to give up and pass the failed response on; returning a request
     * makes it retry once with that request.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        instance!!.run {
            eventBus.post { "authenticate: url = ${response.request.url}" }

            // If the user is trying to refresh the token and it fails, we shouldn't try again
            if (response.request.url.toString().contains("mobile/auth/refresh-token")) {
                eventBus.post(StopScanningMessage(3))
                updateStatus(Status.REQUEST_IGNORED)
                return null
            }

            val curAccessToken = authRepository.get().getAccessToken()
            eventBus.post { "authenticate: hasAccessToken = ${curAccessToken != null}" }
            // Only requests that already carried a Bearer header are retried with a refreshed
            // token.
            val hasToken = response.request.header("Authorization")?.startsWith(
                "Bearer") ?: false
            eventBus.post(WithTokenLog(hasToken))

            if (hasToken && curAccessToken != null) {
                // Make sure we don't fight ourselves refreshing this token on other threads.
                // By the way the current access token is checked here, if another request is
                // authenticating while this one does, that thread will simply use the new token
                val newAccessToken: String = synchronized(this) {
                    val latestAccessToken = authRepository.get().getAccessToken() ?: ""
                    eventBus.post(OfficeCentreLog(latestAccessToken, 1))
                    // If the stored token differs from the one read before locking, another thread
                    // has already refreshed it and that token is reused.
                    if (curAccessToken == latestAccessToken) {
                        // This blocks the OkHttp thread, while it holds the lock, until the
                        // refresh call returns.
                        val responseCode = runBlocking(Dispatchers.IO) {
                            authRepository.get().refreshToken().code()
                        }
                        eventBus.post(AuthResponseCodeLog(responseCode))
                        when (responseCode) {
                            // A 401 from the refresh call means the refresh token is no longer valid
                            401 -> {
                                eventBus.post(RefreshTokenInvalidLog(3))
                                updateStatus(Status.REFRESH_TOKEN_INVALID)
                                return null
                            }
                            // Any other failure of the refresh call gives up without retrying
                            !in 200..299 -> {
                                return null
                            }
                            else -> {
                                val accessToken = authRepository.get().getAccessToken() ?: ""
                                eventBus.post(AuthTokenLog(accessToken))
                                updateStatus(Status.NEW_ACCESS_TOKEN)
                                accessToken
                            }
                        }
                    } else {
                        eventBus.post(InitMessage(2))
                        updateStatus(Status.ACCESS_TOKEN_CHANGED)
                        latestAccessToken
                    }
                }
                // The failed request is copied with only its Authorization header replaced.
                return response.request.newBuilder().header(
                    "Authorization", "Bearer $newAccessToken").build()
            }

            // The failed request carried no bearer token, or there is no token to refresh
            eventBus.post(AuthLogThunk(2))
            updateStatus(Status.ACCESS_TOKEN_NOT_NEEDED)
            return null
        }
    }

    class AuthState (
        val authRepository: RepositoryProvider<AuthRepository>
    ) {
        val listeners = ArrayList<StatusListener>()
        val eventBus = LazyFactory.create(ContextLogSupplier(3))
        var status = Status.UNKNOWN
        /**
         * Listeners run synchronously on the thread that changed the status, often an OkHttp
         * thread.
         */
        fun updateStatus(newStatus: Status) {
            status = newStatus
            eventBus.post { "updateStatus: status = $status" }
            listeners.forEach {
                it.onStatusChanged(status)
            }
        }
    }

    interface StatusListener {
        fun onStatusChanged(status: Status)
    }

    companion object {
        var instance : AuthState? = null
    }
}
