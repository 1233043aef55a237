/*
 * A zero-argument callback that does nothing and returns Unit.INSTANCE, for places where an action
 * is required but none is wanted.
 */
package profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
