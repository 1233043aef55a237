/*
 * Returns Unit.INSTANCE whatever the stored kind is. All three switch branches give the same
 * result, so any int, negatives included, behaves the same.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopThunk implements Function0 {
    public final int kind;

    public NoopThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
