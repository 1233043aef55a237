/*
 * Serves two roles picked by kind: running a stored action, or lazily building a list-state log
 * message.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.imagedata.ListState;

public final class ChatListStateSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ChatListStateSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            // Kind 0 requires a Function0 value; its result is discarded and Unit returned.
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            // Any other kind casts to ListState, and the concatenation uses its toString.
            default:
                return "MarketplaceScreen: listState = " + ((ListState) obj);
        }
    }
}
