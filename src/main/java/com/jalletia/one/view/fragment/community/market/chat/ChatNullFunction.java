/*
 * Maps any Integer argument to null; a null or non-Integer argument throws instead.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.jvm.functions.Function1;

public final class ChatNullFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        int i = ChatListKt.INITIAL_INDEX;
        return null;
    }
}
