/*
 * Supplies a fixed log string when invoked: selector 0 gives the connection-closed text, and every
 * other value gives the lock-released text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ConnectionClosedMessage implements Function0 {
    public final int selector;

    public ConnectionClosedMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ".onConnectionClosed()";
            default: return "criticalSection: lock released";
        }
    }
}
