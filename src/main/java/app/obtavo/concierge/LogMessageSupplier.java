/*
 * Returns Unit for type 0, or one of two fixed log strings for other types, chosen by the captured
 * type.
 */
package app.obtavo.concierge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int type;

    public LogMessageSupplier(int i) {
        this.type = i;
    }

    public final Object invoke() {
        // Any type other than 0 or 1, negatives included, yields the replenish message.
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "updateStatusBar: Retaining status bar...";
            default:
                return "replenishVelteMexCodesIfNeeded: Not replenishing...";
        }
    }
}
