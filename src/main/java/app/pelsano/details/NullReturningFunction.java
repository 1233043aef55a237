package app.pelsano.details;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its Integer argument and returns null.
 */
public final class NullReturningFunction implements Function1 {
    /**
     * A null or non-Integer index throws instead of returning null.
     */
    @Override
    public final Object invoke(Object index) {
        ((Integer) index).getClass();
        return null;
    }

}
