package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerIgnoringAction implements Function1 {
    /**
     * Unboxing throws on null input; the value is otherwise discarded.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }
}
