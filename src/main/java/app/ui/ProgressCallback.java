/*
 * Runs the captured onFull callback on each progress update above zero, so it can fire many times,
 * once per positive value.
 */
package app.ui;

import app.progress.ProgressScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressCallback implements Function2<ProgressScope, Float, Unit> {
    public final Function0<Unit> $onFull;

    public ProgressCallback(Function0<Unit> onFull) {
        this.$onFull = onFull;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ProgressScope scope, Float progress) {
        invoke(scope, progress.floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ProgressScope scope, float progress) {
        // For example, 0.3 triggers it, while 0.0, negatives and NaN do not.
        if (progress > 0.0f) {
            this.$onFull.invoke();
        }
    }
}
