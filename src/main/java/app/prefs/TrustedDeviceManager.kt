package app.prefs

import android.content.SharedPreferences
import app.actions.ResetStatusEvent
import app.session2.Labeled
import app.session2.SessionController
import app.trusteddevice.api.TrustedDeviceAuthApi
import app.trusteddevice.repository.TrustedDeviceService
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.trusteddevice.model.TrustedDeviceAuthenticationCodeRequest
import rx.LazyFactory.createLazy
import auth.AuthRepository

class TrustedDeviceManager(
    private val apiService: TrustedDeviceAuthApi,
    private val authRepository: AuthRepository,
    private val buildWrapper: SessionController,
    private val deviceNameWrapper: Labeled,
    private val sharedPreferences: SharedPreferences
) : TrustedDeviceService {

    private val statusChannel = createLazy(NoOpAction())

    /**
     * SharedPreferences keeps only weak references to its listeners, so this field keeps the
     * listener alive.
     */
    private val preferenceListener = PreferenceChangeListener(this)

    init {
        // The listener is registered as soon as the manager is constructed.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * The validation response goes to authRepository before it is returned to the caller.
     */
    override suspend fun submitAuthenticationCode(
        request: TrustedDeviceAuthenticationCodeRequest
    ): Any = apiService.validateCode(request).also { requestResponse ->
        authRepository.handleValidationResponse(requestResponse)
    }

    /**
     * The username is passed as the hostname, and a null version becomes an empty string.
     */
    override fun buildDeviceInfo(version: String?, appId: String, username: String): DeviceInfo {
        return authRepository.createDeviceInfo(
            hostname = username,
            version = version ?: "",
            id = appId
        )
    }

    override fun deviceIdentifier(username: String): String {
        return authRepository.deviceIdentifierFor(username)
    }

    override fun resetStatus() {
        statusChannel.send(ResetStatusEvent(0))
    }


    /**
     * This runs only when the garbage collector finalizes the manager, so unregistering happens at
     * no fixed time.
     */
    protected fun finalize() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
