/*
 * For kind 0, returns a fixed text about a one-minute backoff delay. For any other kind, it
 * returns Unit instead of a string.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackoffMessage implements Function0 {
    public final int kind;

    public BackoffMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "startQrCodeReplenishmentWorker: backoffDelay = 1 minutes";
            default:
                return Unit.INSTANCE;
        }
    }
}
