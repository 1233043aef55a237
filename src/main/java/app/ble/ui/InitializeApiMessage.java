/*
 * Supplies a log value when invoked: selector 0 gives the mobile-keys-API initialization text, 1
 * the network-callback-unregistered text, while 2 and every other value return Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.NetworkMonitor;

public final class InitializeApiMessage implements Function0 {
    public final int selector;

    public InitializeApiMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID .initializeMobileKeysApi()";
            case 1: {
                NetworkMonitor.ConnectionChecker companion = NetworkMonitor.ConnectionChecker;
                return "stop: Unregistered NetworkCallback.";
            }
            case 2: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
