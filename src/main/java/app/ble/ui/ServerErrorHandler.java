package app.ble.ui;

import kotlin.jvm.functions.Function0;

/**
 * Selector 0 gives the log text; any other value gives an empty string.
 */
public final class ServerErrorHandler implements Function0 {
    public final int selector;

    public ServerErrorHandler(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return selector == 0 ? "sendBroadcast: the context is gone, broadcast dropped" : "";
    }
}
