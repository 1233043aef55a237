/*
 * Supplies a fixed log line for a Bluetooth scan that failed to start.
 */
package app.connection;

import kotlin.jvm.functions.Function0;

public final class BtScanFailureLog implements Function0 {

    @Override
    public final Object invoke() {
        return "tryScanning: Unable to start BT scanning.";
    }
}
