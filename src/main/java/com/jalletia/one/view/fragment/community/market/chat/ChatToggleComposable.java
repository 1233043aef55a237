/*
 * Replays ChatMessageUi.MessageRow for a stored message item and two booleans when invoked as a
 * Compose Function2.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatToggleComposable implements Function2 {
    public final ChatMessageItem2 state;
    public final boolean flag;
    public final boolean otherFlag;

    public ChatToggleComposable(ChatMessageItem2 chatMessageItem2, boolean flag, boolean otherFlag, int changed) {
        state = chatMessageItem2;
        this.flag = flag;
        this.otherFlag = otherFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        // The two booleans go positionally as flag, then otherFlag, so swapping the fields swaps
        // their meaning in MessageRow; flags are rebuilt from 1.
        ChatMessageUi.MessageRow(state, flag, otherFlag, composer, i);
        return Unit.INSTANCE;
    }
}
