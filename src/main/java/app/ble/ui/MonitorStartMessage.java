/*
 * Supplies a fixed log string when invoked: selector 0 gives the mobile-keys-not-yet-initialized
 * text, and every other value gives the monitor-starting text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

import app.util.NetworkMonitor;

public final class MonitorStartMessage implements Function0 {
    public final int selector;

    public MonitorStartMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID Mobile Keys is not yet initialized. Hold off for a while";
            default: {
                NetworkMonitor.ConnectionChecker companion = NetworkMonitor.ConnectionChecker;
                return "start: Starting monitor...";
            }
        }
    }
}
