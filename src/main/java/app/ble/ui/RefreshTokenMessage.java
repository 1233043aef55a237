/*
 * Supplies a log value chosen by selector: 0 gives the log-send network-error text, 1 returns
 * Kotlin's Unit, and any other value the token-refreshing text.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshTokenMessage implements Function0 {
    public final int selector;

    public RefreshTokenMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch(selector) {
            case 0: return ">>>>>HID log - failed to send log. network error";
            case 1: return Unit.INSTANCE;
            default: return "refreshAccessTokenForAuthenticator: refreshing token...";
        }
    }
}
