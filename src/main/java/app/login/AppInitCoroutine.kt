package app.login

import com.jalletia.one.JalletiaApp
import kotlinx.coroutines.coroutineScope

/**
 * Does nothing when there is no activity or its application is not a JalletiaApp.
 */
suspend fun VerifyTrustedDeviceFragment.initializeApp() = coroutineScope {
        (mainActivity?.application as? JalletiaApp)?.let { app ->
            app.scheduleQrCodeReplenishment()
        }
}

/** initializeApp as the coroutine block that app.cart.service.DispatchLambda launches; extra is unused. */
class AppInitCoroutine(
    private val fragment: VerifyTrustedDeviceFragment,
    private val extra: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.initializeApp()
    }
}
