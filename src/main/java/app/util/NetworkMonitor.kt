/*
 * Tracks connectivity in two ways. One is a one-shot check of the active network's transports; the
 * other is a registered default-network callback that reports changes to the onConnectionChanged
 * lambda given at construction. startMonitoring replaces any earlier registration and
 * stopMonitoring undoes it. They share the connectivityManager and networkCallback fields, and
 * networkCallback is non-null only while a callback is registered.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ble.ui.EndpointSetupMessage
import app.ble.ui.InitMessage
import app.ble.ui.InitializeApiMessage
import app.ble.ui.MonitorStartMessage
import app.ble.ui.ReaderConnectedMessage
import app.callbacks.InitErrorMessageSupplier
import app.callbacks2.AuthLogThunk
import app.callbacks2.MiscStatusMessages
import app.chat.sync.ChatFlowLogSupplier
import app.chat.sync.ConnectionLogSupplier
import app.chat.sync.FlowLogSupplier
import app.chat.sync.SeparatorLogSupplier
import app.tasks.RefreshTask
import com.jalletia.one.view.activity.ConnectionLogMessage
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger
import androidx.core.content.ContextCompat

class NetworkMonitor(
    val context: Context,
    val onConnectionChanged: (Boolean) -> Unit
) {

    companion object ConnectionChecker {
        /**
         * Returns true only when the active network has a Wi-Fi, cellular, Ethernet or VPN
         * transport, and any other transport gives false. A missing ConnectivityManager, active
         * network or capabilities record logs an error and gives false. Only the transport type is
         * tested.
         */
        fun hasInternetConnection(context: Context): Boolean {
            val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                ?: return false.also { log.error(SeparatorLogSupplier(1)) }
            val network = cm.getActiveNetwork() ?: return false.also { log.error(NetworkMessage()) }
            val caps = cm.getNetworkCapabilities(network) ?: return false.also {
                log.error(FlowLogSupplier(1))
            }

            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                log.debug(ChatFlowLogSupplier(2))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                log.debug(ConnectionLogSupplier(1))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                log.debug(MiscStatusMessages(5))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                log.debug(RefreshTask(2))
                return true
            }
            log.info(ConnectionLogMessage(1))
            return false
        }

        /**
         * The companion logger is used only by hasInternetConnection; instance methods use logger.
         */
        val log = KotlinLogging.logger(EndpointSetupMessage(1))
    }

    val logger = KotlinLogging.logger(InitErrorMessageSupplier(2))
    /**
     * Both fields are set by startMonitoring and read by stopMonitoring to unregister.
     */
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: NetworkChangeCallback? = null

    fun startMonitoring() {
        // Unregistering first means a second call does not leave the earlier callback registered
        // alongside the new one.
        stopMonitoring()

        logger.debug(MonitorStartMessage(1))
        val callback = NetworkChangeCallback(this)

        // The return inside also leaves startMonitoring, so the error log below runs only when
        // getSystemService gave null.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.also { cm ->
            connectivityManager = cm
            cm.registerDefaultNetworkCallback(callback)
            // networkCallback is assigned only after registration returns; if registration throws,
            // the field stays null and stopMonitoring has nothing to unregister.
            this.networkCallback = callback
            logger.debug(ReaderConnectedMessage(1))
            return
        }

        logger.error(AuthLogThunk(1))
    }

    fun stopMonitoring() {
        networkCallback?.let { callback ->
            logger.debug(InitMessage(1))
            val cm = connectivityManager
            cm?.unregisterNetworkCallback(callback)
            logger.debug(InitializeApiMessage(1))
        }
        // The field is cleared even when nothing was registered, so repeated calls do nothing
        // further.
        networkCallback = null
    }
}
