/*
 * Stops reader scanning on the main dispatcher and unregisters the reader connection callback. Any
 * exception is logged and swallowed, so callers such as MobileKeyLoader carry on.
 */
package app.connection

import app.ble.ui.ReportLog
import app.ble.ui.StopScanningMessage
import com.jalletia.mobileaccess.MobileAccessManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.EventChannel
import rx.LazyFactory

object MainDispatch {
    val logger: EventChannel = LazyFactory.create {}

    suspend fun runOnMainThread(mobileAccess: MobileAccessManager2) {
        // The reader connection is stopped from the main thread
        withContext(Dispatchers.Main) {
            try {
                logger.debug { "stopScanning() ::" }
                ReportLog.logger.debug(StopScanningMessage(0))
                mobileAccess.mobileKeysFactory.i()?.j()
                // When readerConnectionCallback is null, the unregister call is skipped.
                mobileAccess.readerConnectionCallback?.unregisterReceiver()
            } catch (ex: Exception) {
                logger.errorWithCause(ex) { "Reader Connection stopScanning Failed" }
            }
        }
    }
}
