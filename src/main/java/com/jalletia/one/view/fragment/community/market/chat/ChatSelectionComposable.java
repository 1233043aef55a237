/*
 * Replays ChatMessageUi.MessageText for one stored message item and boolean each time Compose
 * invokes it with a Composer.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSelectionComposable implements Function2 {
    public final ChatMessageItem2 state;
    public final boolean flag;

    public ChatSelectionComposable(ChatMessageItem2 chatMessageItem2, boolean flag, int changed) {
        state = chatMessageItem2;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1; the changed value given to the constructor is not kept,
        // so it never reaches MessageText.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMessageUi.MessageText(state, flag, composer, i);
        return Unit.INSTANCE;
    }
}
