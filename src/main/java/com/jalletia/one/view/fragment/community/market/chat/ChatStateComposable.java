/*
 * Compose restart lambda that redraws a chat message bubble, using the captured message item and
 * enabled flag, when its scope recomposes.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatStateComposable implements Function2 {
    public final ChatMessageItem2 content;
    public final boolean enabled;

    public ChatStateComposable(ChatMessageItem2 content, boolean enabled, int flags) {
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags come from the constant 1 rather than the incoming changed value, which is only
        // checked for null.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMessageUi.MessageBubble(this.content, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
