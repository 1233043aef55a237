package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagingLoadStateHandler implements Function1 {
    public final androidx.paging.compose.f_2 onRefresh;
    public final androidx.paging.compose.f_2 onAppend, onRetry;

    /**
     * Parameter order is refresh, retry, append, unlike the field declaration order.
     */
    public PagingLoadStateHandler(androidx.paging.compose.f_2 onRefresh, androidx.paging.compose.f_2 onRetry, androidx.paging.compose.f_2 onAppend) {
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onAppend = onAppend;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index picks which of the three paging lists is acted on
        int i = ((Integer) obj).intValue();
        // 0 calls onRefresh, 1 calls onRetry and 2 calls onAppend. Any other value is ignored.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.onAppend.c();
                }
            } else {
                this.onRetry.c();
            }
        } else {
            this.onRefresh.c();
        }
        return Unit.INSTANCE;
    }
}
