/*
 * Writes each Boolean it receives into the captured MutableState and returns Unit, so it can be
 * passed wherever a one-argument callback is expected.
 */
package app.cyneza.ui;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The cast and unboxing mean a null or non-Boolean argument throws before the state is
        // written.
        Boolean value = (Boolean) p1;
        value.booleanValue();
        TextStyle textStyle = CyneZaScreenKtKt.getBodyStyle();
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
