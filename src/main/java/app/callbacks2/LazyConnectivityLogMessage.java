/*
 * Builds, only when invoked, an updateNetworkConnectivity log line that reports whether the device
 * is connected.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyConnectivityLogMessage implements Function0 {
    public final boolean flag;

    public LazyConnectivityLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateNetworkConnectivity: isConnected = ", this.flag);
    }
}
