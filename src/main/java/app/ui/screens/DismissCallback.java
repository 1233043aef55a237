/*
 * Runs the confirm callback and then sets the dismiss state to false, so anything reading that
 * state sees it turned off only after the callback has run.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    public final Function0 onConfirm;
    public final MutableState dismissState;

    public DismissCallback(Function0 onConfirm, MutableState dismissState) {
        this.onConfirm = onConfirm;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        Function0 onConfirm = this.onConfirm;
        MutableState dismissState = this.dismissState;

        onConfirm.invoke();
        dismissState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
