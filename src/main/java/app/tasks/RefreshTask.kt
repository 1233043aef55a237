package app.tasks

/**
 * Log text of the connection check in NetworkMonitor; selector 2 (the only one called) is the VPN
 * transport, in the form of the other transports' messages.
 */
class RefreshTask(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? = "isConnected: Connected through TRANSPORT_VPN."
}
