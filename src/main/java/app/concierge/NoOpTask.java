/*
 * Returns Unit on every invoke. Both switch branches give the same result, so the stored kind has
 * no effect.
 */
package app.concierge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpTask implements Function0 {
    public final int kind;

    public NoOpTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
