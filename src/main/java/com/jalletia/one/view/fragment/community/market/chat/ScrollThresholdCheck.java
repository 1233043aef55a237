package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;

/**
 * Returns a Boolean against a threshold fixed at construction. While h() is 0, an i() exactly
 * equal to threshold gives false.
 */
public final class ScrollThresholdCheck implements Function0 {
    public final LazyListState listState;
    public final float threshold;

    public ScrollThresholdCheck(LazyListState listState, float threshold) {
        this.listState = listState;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        LazyListState listState = this.listState;
        // True once the list has moved past its first item or beyond the threshold offset.
        return listState.getFirstVisibleItemIndex() != 0 || listState.getFirstVisibleItemScrollOffset() > this.threshold;
    }
}
