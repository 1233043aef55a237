/*
 * Kotlin no-argument action that runs one of two callbacks by a kind fixed at construction: kind 0
 * hides a Compose state flag and then runs a Function0, any other kind passes the target item to a
 * Function1.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DialogDismissAction implements Function0<Object> {
    public final int kind;
    /**
     * Its real arity must match the kind, Function0 for 0 and Function1 otherwise, or invoke
     * throws ClassCastException.
     */
    public final Function callback;
    public final Object target;

    public DialogDismissAction(int kind, Object target, Function function) {
        this.kind = kind;
        this.callback = function;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        Function function = this.callback;
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) function;
                MutableState state = (MutableState) target;
                int requestCode = MainActivity.REQUEST_CODE_NONE;
                // Cleared before the callback runs, so the callback already sees the flag false.
                state.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            }
            default:
                ((Function1) function).invoke((OpcItem) target);
                return Unit.INSTANCE;
        }
    }
}
