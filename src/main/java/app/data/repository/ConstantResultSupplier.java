/*
 * Supplier whose result depends on kind: 1 gives a fixed log message, and every other value gives
 * Unit.
 */
package app.data.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultSupplier implements Function0 {
    public final int kind;

    public ConstantResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            // Only this branch returns a String, so callers cannot assume a Unit result.
            case 1: return "promptKeyguardSettings: alert dialog closed";
            default: return Unit.INSTANCE;
        }
    }
}
