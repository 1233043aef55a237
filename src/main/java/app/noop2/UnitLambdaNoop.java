package app.noop2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op lambda that returns Unit.
 */
public final class UnitLambdaNoop implements Function0 {

    @Override
    public Object invoke() {
        // Holds no state; every call returns the same Unit.INSTANCE singleton.
        return Unit.INSTANCE;
    }
}
