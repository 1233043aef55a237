/*
 * Supplies a fixed log line announcing the start of a Bluetooth scan.
 */
package app.connection;

import kotlin.jvm.functions.Function0;

public final class BtScanStartLog implements Function0 {

    @Override
    public final Object invoke() {
        return "tryScanning: Starting BT scan...";
    }
}
