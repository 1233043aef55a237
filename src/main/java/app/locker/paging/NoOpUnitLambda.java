/*
 * A zero-argument function that does nothing and returns Unit.
 */
package app.locker.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitLambda implements Function0 {
    public final int variant;

    public NoOpUnitLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches yield Unit, so the variant never changes the result.
        return this.variant != 0 ? Unit.INSTANCE : Unit.INSTANCE;
    }
}
