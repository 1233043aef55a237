/*
 * Forwards ConnectivityManager callbacks to a NetworkMonitor. onAvailable reports true, while
 * onLost and onUnavailable report false, each through the monitor's onConnectionChanged after
 * logging with the monitor's logger.
 */
package app.util

import android.net.ConnectivityManager
import android.net.Network
import app.ble.ui.TransactionCompletedMessage
import app.callbacks2.SwitchedSupplier
import com.jalletia.one.view.fragment.community.market.chat.ChatDiagnosticsFunction

/**
 * NetworkMonitor.startMonitoring creates a fresh instance for each registration.
 */
class NetworkChangeCallback(val owner: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        owner.logger.debug(ChatDiagnosticsFunction(3, network))
        super.onAvailable(network)
        owner.onConnectionChanged(true)
    }

    override fun onLost(network: Network) {
        owner.logger.debug(SwitchedSupplier(network, 4))
        super.onLost(network)
        owner.onConnectionChanged(false)
    }

    override fun onUnavailable() {
        owner.logger.debug(TransactionCompletedMessage(1))
        super.onUnavailable()
        owner.onConnectionChanged(false)
    }
}
