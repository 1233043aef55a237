/*
 * Returns Unit for every kind, including values outside the listed cases, so the stored kind never
 * changes the result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplierB implements Function0<Unit> {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public UnitSupplierB(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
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
