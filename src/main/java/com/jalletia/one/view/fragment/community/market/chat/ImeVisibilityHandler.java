/*
 * Reacts to a Boolean that reports whether the keyboard is visible. On true it resets focusState
 * to InputSelector.NONE and calls onFocus before storing the value; on false it only stores false
 * in imeVisibleState.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ImeVisibilityHandler implements Function1 {
    public final Function0 onFocus;
    public final MutableState focusState, imeVisibleState;

    public ImeVisibilityHandler(MutableState focusState, MutableState imeVisibleState, Function0 onFocus) {
        this.onFocus = onFocus;
        this.focusState = focusState;
        this.imeVisibleState = imeVisibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            this.focusState.setValue(InputSelector.NONE);
            this.onFocus.invoke();
        }
        // This runs for both true and false, after any focus reset.
        this.imeVisibleState.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
