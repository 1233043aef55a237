/*
 * Non-zero variants return a log message about waiting for a lock, and variant 0 returns Unit, so
 * the result type depends on the constructor argument.
 */
package app.view.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CriticalSectionLogLambda implements Function0 {
    public final int variant;

    public CriticalSectionLogLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.variant != 0 ? "criticalSection: waiting for lock..." : Unit.INSTANCE;
    }
}
