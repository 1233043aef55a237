/*
 * Supplies a log value when invoked: selector 0 gives the reader-connection-opened text, 1 the
 * network-callback-registered text, and any other value Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.NetworkMonitor;

public final class ReaderConnectedMessage implements Function0 {
    public final int selector;

    public ReaderConnectedMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID +++++ onReaderConnectionOpened ++++++";
            case 1: {
                NetworkMonitor.ConnectionChecker companion = NetworkMonitor.ConnectionChecker;
                return "start: Registered NetworkCallback.";
            }
            default: return Unit.INSTANCE;
        }
    }
}
