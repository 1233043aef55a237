/*
 * Supplies a fixed log string chosen by selector: 0 gives the stop-scanning text, 1 the
 * confirmation-click text, 2 the flow-started text, and any other value the invalid-refresh-token
 * text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;


public final class StopScanningMessage implements Function0 {
    public final int selector;

    public StopScanningMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch(selector) {
            case 0: return ">>>>>HID .stopScanning()";
            case 1: {
                return "bindConfirmation: onClick";
            }
            case 2: return "getRtdbEmergencyBroadcastFlow: Flow started.";
            default: return "authenticate: refresh token is invalid";
        }
    }
}
