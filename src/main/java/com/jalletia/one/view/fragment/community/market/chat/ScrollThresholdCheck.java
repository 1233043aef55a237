package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.jvm.functions.Function0;

/**
 * Returns a Boolean against a threshold fixed at construction. While h() is 0, an i() exactly
 * equal to threshold gives false.
 */
public final class ScrollThresholdCheck implements Function0 {
    public final r1.f0_2 listState;
    public final float threshold;

    public ScrollThresholdCheck(r1.f0_2 listState, float threshold) {
        this.listState = listState;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        r1.f0_2 listState = this.listState;
        // True once the list has moved past its first item or beyond the threshold offset.
        return listState.h() != 0 || listState.i() > this.threshold;
    }
}
