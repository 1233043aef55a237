/*
 * Supplies a fixed log line announcing that all scanning is stopping.
 */
package app.connection;

import kotlin.jvm.functions.Function0;

public final class StopScanningLog implements Function0 {

    @Override
    public final Object invoke() {
        return "stopAllScanning: Stopping all scanning...";
    }
}
