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
