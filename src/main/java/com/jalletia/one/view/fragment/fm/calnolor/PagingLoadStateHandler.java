/*
 * Refreshes one of three LazyPagingItems chosen by an Integer index: 0 refreshes onRefresh, 1
 * refreshes onRetry, and 2 refreshes onAppend.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.paging.compose.LazyPagingItems;

public final class PagingLoadStateHandler implements Function1 {
    public final LazyPagingItems onRefresh;
    public final LazyPagingItems onAppend, onRetry;

    public PagingLoadStateHandler(LazyPagingItems onRefresh, LazyPagingItems onRetry, LazyPagingItems onAppend) {
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onAppend = onAppend;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index picks which of the three paging lists is acted on
        int i = ((Integer) obj).intValue();
        // Any other index, such as 3 or -1, falls through all three checks, refreshes nothing, and
        // returns Unit.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.onAppend.refresh();
                }
            } else {
                this.onRetry.refresh();
            }
        } else {
            this.onRefresh.refresh();
        }
        return Unit.INSTANCE;
    }
}
