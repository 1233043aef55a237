/*
 * Keeps a message item and a boolean and, on each invoke, renders ChatMessageUi.MessageTimestamp
 * for them with the Composer passed first.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatVisibilityComposable implements Function2 {
    public final ChatMessageItem2 state;
    public final boolean flag;

    public ChatVisibilityComposable(ChatMessageItem2 chatMessageItem2, boolean flag, int changed) {
        state = chatMessageItem2;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is ignored and flags come from the constant 1, so the value given
        // to updateChangedFlags does not vary between calls.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMessageUi.MessageTimestamp(state, flag, composer, i);
        return Unit.INSTANCE;
    }
}
