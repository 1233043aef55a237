/*
 * Lists the kinds of network link a connection can use.
 */
package com.jalletia.common.utils

enum class ConnectionType {
    Wifi,
    Cellular,
    Ethernet,
    VPN
}
