/*
 * One-argument callback that writes the Boolean it receives into a Compose mutable state and
 * returns Unit.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object newValue) {
        Boolean newValue2 = (Boolean) newValue;
        // Unboxing throws NullPointerException for a null argument, before the state is touched.
        newValue2.booleanValue();
        this.state.setValue(newValue2);
        return Unit.INSTANCE;
    }
}
