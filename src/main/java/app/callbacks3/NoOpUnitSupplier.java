/*
 * A Function0 with no side effect that returns Unit.INSTANCE on every call.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
