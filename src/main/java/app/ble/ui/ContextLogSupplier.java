/*
 * Function0 that returns a fixed log message chosen by kind: 0 gives the null-context text, and
 * every other kind gives the initializing text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ContextLogSupplier implements Function0 {
    public final int kind;
    public ContextLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Context is null.";
            default:
                return "AccessTokenAuthenticator: initializing...";
        }
    }
}
