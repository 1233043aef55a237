package com.jalletia.one.view.activity;

import kotlin.Unit;

public final class ListStateUpdater implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.k1_2 pageIndexState;
    public final androidx.compose.runtime.m1_2 listState;

    public ListStateUpdater(androidx.compose.runtime.m1_2 listState, androidx.compose.runtime.k1_2 pageIndexState) {
        this.listState = listState;
        this.pageIndexState = pageIndexState;
    }

    /**
     * Stores the received list first, then calls d(0) on the page index state; obj must be a List
     * or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        java.util.List list = (java.util.List) obj;
        int i = MainActivity.REQUEST_CODE_NONE;
        this.listState.setValue(list);
        this.pageIndexState.d(0);
        return Unit.INSTANCE;
    }
}
