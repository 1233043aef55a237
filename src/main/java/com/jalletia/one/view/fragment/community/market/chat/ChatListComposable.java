/*
 * Replays ChatListKt.ChatSubjectList with the stored list and its click and long-click callbacks
 * each time it is invoked as a Compose Function2.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatListComposable implements Function2 {
    public final List items;
    public final Function1 onClick;
    public final Function1 onLongClick;

    /**
     * count is not stored, so the list size seen by ChatSubjectList comes only from the list
     * itself.
     */
    public ChatListComposable(List list, int count, Function1 function1, Function1 function12) {
        items = list;
        onClick = function1;
        onLongClick = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = 1 | 1;
        ChatListKt.ChatSubjectList(items, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
