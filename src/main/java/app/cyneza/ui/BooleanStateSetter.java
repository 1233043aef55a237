package app.cyneza.ui;

import geometry.TextStyle;

import androidx.compose.runtime.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final m1_2 state;

    public BooleanStateSetter(m1_2 state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Boolean value = (Boolean) p1;
        value.booleanValue();
        TextStyle textStyle = CyneZaScreenKt.headerStyle;
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
