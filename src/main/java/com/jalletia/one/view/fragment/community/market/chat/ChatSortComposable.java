/*
 * Captures everything ChatListKt.ChatScreen needs: the item list, the sort setting, and the
 * refresh, item-click, sort-change and search-change callbacks. It replays the screen as a Compose
 * Function2 of Composer and int.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSortComposable implements Function2 {
    public final List items;
    public final ChatSort sort;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function1 onSortChange;
    public final Function1 onSearchChange;

    public ChatSortComposable(List list, ChatSort chatSort, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int changed) {
        items = list;
        sort = chatSort;
        onRefresh = function0;
        onItemClick = function1;
        onSortChange = function12;
        onSearchChange = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike sibling wrappers that pass 1, this one passes the fixed value 196609; nothing
        // stored in the object affects it.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        // Callbacks are forwarded positionally, so onSortChange and onSearchChange must keep this
        // order.
        ChatListKt.ChatScreen(items, sort, onRefresh, onItemClick, onSortChange, onSearchChange, composer, i);
        return Unit.INSTANCE;
    }
}
