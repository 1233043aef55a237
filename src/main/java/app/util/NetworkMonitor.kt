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
import xn.b_2

class NetworkMonitor(
    val context: Context,
    val onConnectionChanged: (Boolean) -> Unit
) {

    companion object ConnectionChecker {
        fun hasInternetConnection(context: Context): Boolean {
            val cm = c5.b_2.getSystemService(context, ConnectivityManager::class.java)
                ?: return false.also { log.e(SeparatorLogSupplier(1)) }
            val network = cm.getActiveNetwork() ?: return false.also { log.e(NetworkMessage()) }
            val caps = cm.getNetworkCapabilities(network) ?: return false.also {
                log.e(FlowLogSupplier(1))
            }

            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                log.b(ChatFlowLogSupplier(2))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                log.b(ConnectionLogSupplier(1))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                log.b(MiscStatusMessages(5))
                return true
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                log.b(RefreshTask(2))
                return true
            }
            log.a(ConnectionLogMessage(1))
            return false
        }

        val log = b_2.a(EndpointSetupMessage(1))
    }

    val logger = b_2.a(InitErrorMessageSupplier(2))
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: NetworkChangeCallback? = null

    fun startMonitoring() {
        stopMonitoring()

        logger.b(MonitorStartMessage(1))
        val callback = NetworkChangeCallback(this)

        c5.b_2.getSystemService(context, ConnectivityManager::class.java)?.also { cm ->
            connectivityManager = cm
            cm.registerDefaultNetworkCallback(callback)
            this.networkCallback = callback
            logger.b(ReaderConnectedMessage(1))
            return
        }

        logger.e(AuthLogThunk(1))
    }

    fun stopMonitoring() {
        networkCallback?.let { callback ->
            logger.b(InitMessage(1))
            val cm = connectivityManager
            cm?.unregisterNetworkCallback(callback)
            logger.b(InitializeApiMessage(1))
        }
        networkCallback = null
    }
}
