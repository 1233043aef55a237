/*
 * Records the connectivity flag and builds the updateNetworkConnectivity log message from it with
 * StringUtils.appendBool only when invoked, not at construction.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class NetworkConnectivityLog implements Function0 {

    public final boolean isConnected;

    public NetworkConnectivityLog(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateNetworkConnectivity: isConnected = ", isConnected);
    }
}
