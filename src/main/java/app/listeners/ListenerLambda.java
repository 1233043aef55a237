package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 yields {@link Unit}; any other kind yields the failed-listener log message. */
public final class ListenerLambda implements Function0<Object> {
    public final int kind;

    public ListenerLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 yields Unit; every other value, negatives included, yields the log message.
        switch (kind) {
            case 0: return Unit.INSTANCE;
            default: return "addListener: Failed to add listener.";
        }
    }
}
