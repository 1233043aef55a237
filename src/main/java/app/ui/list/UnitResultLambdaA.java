/*
 * No-argument callback whose invoke returns Unit in both switch branches, so kind never changes
 * the result.
 */
package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitResultLambdaA implements Function0 {
    public final /* synthetic */ int kind;

    public UnitResultLambdaA(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
