/*
 * Kind 0 resets a captured boolean MutableState to false and returns Unit. Any other kind ignores
 * captured and returns a fixed log line about the refresh result.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public ResetSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            return "setResult: shouldRefresh = false";
        }
        MutableState state = (MutableState) this.captured;
        // Stores a boxed Boolean.FALSE, so readers of this state see false afterwards.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
