/*
 * Pairs a paging reload with a follow-up callback: invoke calls refresh on the LazyPagingItems
 * first and the captured Function0 second.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.paging.compose.LazyPagingItems;

public final class PagingRefreshAction implements Function0 {

    public final LazyPagingItems items;

    public final Function0 callback;

    public PagingRefreshAction(LazyPagingItems f_2Var, Function0 function0) {
        this.items = f_2Var;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // refresh only requests a reload from Paging, so the callback runs right after the
        // request, not after new data arrives.
        this.items.refresh();
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
