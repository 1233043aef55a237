/*
 * Wraps another no-argument function so that calling this one runs the wrapped function and
 * returns Unit, discarding whatever the wrapped function returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActionRunner implements Function0 {
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ int selector;

    public /* synthetic */ ActionRunner(int selector, Function0 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so every selector value, including ones other than 0,
        // runs the action exactly once.
        switch (this.selector) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
