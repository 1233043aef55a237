/*
 * Sends the chat input and then clears the field. When the TextFieldValue in textState has text,
 * that text goes to onSend, the state is replaced with an empty value, and onSent then onFinish
 * run in that order. An empty input only returns Unit.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ClearInputAction implements Function0 {
    public final MutableState textState;
    public final Function1 onSend;
    public final Function0 onSent, onFinish;

    public ClearInputAction(Function1 function1, Function0 function0, Function0 function02, MutableState textState) {
        this.onSend = function1;
        this.onSent = function0;
        this.onFinish = function02;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Only send and clear when the input holds some text
        if (((TextFieldValue) this.textState.getValue()).getText().length() > 0) {
            // The text is read here, before the reset on the next line; swapping the two steps
            // would send an empty string.
            this.onSend.invoke(((TextFieldValue) this.textState.getValue()).getText());
            this.textState.setValue(ChatDefaultsKt.emptyTextFieldValue());
            this.onSent.invoke();
            this.onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
