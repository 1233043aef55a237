/*
 * A do-nothing handler over Integer values. It returns Unit, but a null input still fails during
 * unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringHandler implements Function1<Integer, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer value) {
        invoke(value.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }
}
