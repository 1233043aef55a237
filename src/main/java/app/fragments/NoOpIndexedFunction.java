/*
 * Holds an index but ignores it. invoke returns Unit for every value, so instances differ only in
 * the stored number.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpIndexedFunction implements Function0 {
    public final int index;

    public NoOpIndexedFunction(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
