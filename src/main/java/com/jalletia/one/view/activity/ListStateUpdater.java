/*
 * Receives a list, stores it in a Compose mutable state and resets a page index state to zero, so
 * a new list always starts from its first page.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ListStateUpdater implements kotlin.jvm.functions.Function1 {
    public final MutableIntState pageIndexState;
    public final MutableState listState;

    public ListStateUpdater(MutableState listState, MutableIntState pageIndexState) {
        this.listState = listState;
        this.pageIndexState = pageIndexState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to List without a check, so a value of another type throws
        // ClassCastException here.
        java.util.List list = (java.util.List) obj;
        int i = MainActivity.REQUEST_CODE_NONE;
        this.listState.setValue(list);
        this.pageIndexState.setIntValue(0);
        return Unit.INSTANCE;
    }
}
