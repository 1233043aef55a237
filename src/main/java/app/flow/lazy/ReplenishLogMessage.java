/*
 * Returns Kotlin's Unit for kind 0, and for kind 1 or any other value the fixed log line
 * announcing QR code replenishment.
 */
package app.flow.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplenishLogMessage implements Function0 {
    public final int kind;

    public ReplenishLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
            default:
                return "replenishVelteMexCodes: Replenishing QR codes...";
        }
    }
}
