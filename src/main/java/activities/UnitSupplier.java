package activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op Function0 whose every kind, 0 or any other, returns Unit, so the stored kind never changes
 * the result.
 */
public final class UnitSupplier implements Function0 {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
