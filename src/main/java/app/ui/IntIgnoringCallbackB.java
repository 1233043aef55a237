/*
 * Ignores any Integer it gets and returns Unit. Unboxing happens first, so a null argument throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringCallbackB implements Function1<Integer, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer value) {
        invoke(value.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }
}
