package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearInputAction implements Function0 {
    public final androidx.compose.runtime.m1_2 textState;
    public final Function1 onSend;
    public final Function0 onSent, onFinish;

    public ClearInputAction(Function1 function1, Function0 function0, Function0 function02, androidx.compose.runtime.m1_2 textState) {
        this.onSend = function1;
        this.onSent = function0;
        this.onFinish = function02;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Only send and clear when the input holds some text
        if (((g4.l0_2) this.textState.getValue()).a_5.a.length() > 0) {
            // The text is read from the state at send time, not when this action was built.
            this.onSend.invoke(((g4.l0_2) this.textState.getValue()).a_5.a);
            // The field is cleared before the callbacks run, so onSent and onFinish already see it
            // empty.
            this.textState.setValue(new g4.l0_2(null, 0L, 7));
            // onSent always runs before onFinish.
            this.onSent.invoke();
            this.onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
