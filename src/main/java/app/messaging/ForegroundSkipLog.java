/*
 * Supplies a fixed log string chosen by the constructor's mode: 0 yields the foreground
 * marketplace-chat skip message, and any other value yields the onProfileFetched string.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;

public final class ForegroundSkipLog implements Function0<Object> {
    public final int mode;

    public ForegroundSkipLog(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "App is in foreground and message is marketplace chat — skipping system notification.";
            default:
                return "registerBarcodeScanner: onProfileFetched";
        }
    }
}
