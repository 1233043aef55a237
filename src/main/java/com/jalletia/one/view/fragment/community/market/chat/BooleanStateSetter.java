package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the given Boolean into state. A null argument throws NullPointerException at
 * booleanValue() before anything is written.
 */
public final class BooleanStateSetter implements Function1 {
    public final androidx.compose.runtime.m1_2 state;

    public BooleanStateSetter(androidx.compose.runtime.m1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object newValue) {
        Boolean newValue2 = (Boolean) newValue;
        newValue2.booleanValue();
        this.state.setValue(newValue2);
        return Unit.INSTANCE;
    }
}
