/*
 * Serves trusted-device operations by delegating to the trusted-device API and the auth
 * repository. Validating a code stores the returned authentication before handing the same
 * response back. A preference-change listener is registered at construction, and release pushes a
 * reset event onto the status channel.
 */
package app.prefs

import android.content.SharedPreferences
import app.actions.ResetStatusEvent
import app.session2.Labeled
import app.session2.SessionController
import app.trusteddevice.api.TrustedDeviceAuthApi
import app.trusteddevice.repository.TrustedDeviceService
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response
import rx.LazyFactory.createLazy
import auth.AuthRepository

class TrustedDeviceManager(
    private val apiService: TrustedDeviceAuthApi,
    private val authRepository: AuthRepository,
    private val buildWrapper: SessionController,
    private val deviceNameWrapper: Labeled,
    private val sharedPreferences: SharedPreferences
) : TrustedDeviceService {

    val statusChannel = createLazy(NoOpAction())

    private val preferenceListener = PreferenceChangeListener(this)

    init {
        // Registration happens once per instance and stays in place until finalize runs.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * The response is stored through the repository whatever its status, then returned unchanged
     * to the caller.
     */
    override suspend fun submitAuthenticationCode(
        request: TrustedDeviceAuthenticationCodeRequest
    ): Response<BackEndResponse<AuthenticationResponse>> = apiService.validateCode(request).also { requestResponse ->
        authRepository.saveOrUpdateAuthentication(requestResponse)
    }

    /**
     * A null version becomes an empty registration token.
     */
    override fun buildDeviceInfo(version: String?, appId: String, username: String): DeviceInfo {
        // Username and appId are forwarded unchanged; only the version is turned into the
        // registration token.
        return authRepository.buildDeviceInfo(
            username = username,
            registrationToken = version ?: "",
            appId = appId
        )
    }

    override fun deviceIdentifier(username: String): String {
        // The repository either returns the installation id for this username or creates one.
        return authRepository.getOrCreateInstallationId(username)
    }

    override fun release() {
        statusChannel.send(ResetStatusEvent(0))
    }


    /**
     * This unregisters the listener added in init, so the two must stay paired.
     */
    protected fun finalize() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
