/*
 * Supplies a fixed log string chosen by selector when invoked: 0 gives the init text, 1 the
 * monitor-stopping text, and any other value the access-token-changed text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

import app.util.NetworkMonitor;

public final class InitMessage implements Function0 {
    public final int selector;

    public InitMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID .init()";
            case 1: {
                NetworkMonitor.ConnectionChecker companion = NetworkMonitor.ConnectionChecker;
                return "stop: Stopping monitor...";
            }
            default: return "authenticate: access token has changed";
        }
    }
}
