/*
 * Returns either Kotlin's Unit singleton or one of two fixed failure messages, picked by the
 * integer kind captured at construction.
 */
package app.calnolor.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns Unit; kind 1 and other kinds return failure log messages.
 */
public final class StatusMessageLambda implements Function0 {

    public final int kind;

    public StatusMessageLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 2, negatives and any other unlisted value all reach the default account-switch
        // message.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "startListening: Failed to update listeners";
            default:
                return "setCurrentAccount: Failed to switch account in backend.  Unable to connect.";
        }
    }
}
