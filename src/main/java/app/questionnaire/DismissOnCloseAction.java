/*
 * Close handler that logs the captured IME state and calls onDismiss only when that state reports
 * the keyboard closed. A close while typing leaves the caller's dismiss unrun.
 */
package app.questionnaire;

import androidx.compose.runtime.State;

import app.flow.lazy.SwitchLogMessage;
import app.ui3.ImeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnCloseAction implements Function0<Unit> {
    public final Function0 $onDismiss;
    public final State $state;

    public DismissOnCloseAction(Function0 onDismiss, State state) {
        this.$onDismiss = onDismiss;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        State state;
        // The assignment inside the log call binds state for the check below, so the logged state
        // and the tested state are the same object.
        SheetDialogs.lazyValue.log(new SwitchLogMessage(state = this.$state, 4));
        if (!((ImeState) state.getValue()).isKeyboardOpen()) {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
