/*
 * Returns Kotlin's Unit for kinds 0 and 1, and for kind 2 or any other value the tick log line
 * about refreshing the QR code and notification count.
 */
package app.flow.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TickLogMessage implements Function0 {
    public final int kind;

    public TickLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
            default:
                return "tick: refreshing QR code and notification count";
        }
    }
}
