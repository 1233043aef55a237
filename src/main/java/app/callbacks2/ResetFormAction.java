/*
 * A two-argument callback that ignores both of its arguments, asks the event editor to update its
 * validation with the flag set to true, and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetFormAction implements Function2 {
    public final EventEditorFragment fragment;

    public ResetFormAction(EventEditorFragment eventEditorFragment) {
        this.fragment = eventEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventEditorFragment.updateValidation$default(this.fragment, true, 127);
        return Unit.INSTANCE;
    }
}
