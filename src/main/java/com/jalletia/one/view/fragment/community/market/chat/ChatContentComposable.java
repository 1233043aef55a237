/*
 * Holds the arguments of a ChatMessageUi.MessageList call so Compose can run it later as a
 * Function2 taking a Composer and an int. invoke casts the first argument to Composer and redraws
 * the list with the stored items, post id, scroll state and modifier.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatContentComposable implements Function2 {
    public final List items;
    public final long postId;
    public final LazyListState state;
    public final Modifier modifier;

    public ChatContentComposable(List list, long postId, LazyListState state, Modifier modifier, int changed) {
        items = list;
        this.postId = postId;
        this.state = state;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMessageUi.MessageList(items, postId, state, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
