/*
 * Unboxes its Integer argument and discards it, returning Unit; a null argument throws
 * NullPointerException.
 */
package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerIgnoringAction implements Function1<Integer, Unit> {
    @Override
    public final Unit invoke(Integer obj) {
        obj.intValue();
        return Unit.INSTANCE;
    }
}
