/*
 * Casts its argument to Integer and unboxes it, returning Unit; a null or non-Integer argument
 * throws.
 */
package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerIgnoringCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }
}
