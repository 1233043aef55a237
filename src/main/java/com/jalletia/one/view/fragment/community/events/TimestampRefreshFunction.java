package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import x6.n0_2;

/**
 * Records the current time in milliseconds before reloading details, so the stored timestamp comes
 * before the reload it marks.
 */
public final class TimestampRefreshFunction implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final n0_2 selection;
    public final l1_2 timestamp;

    public TimestampRefreshFunction(CommunityEventDetailsFragment communityEventDetailsFragment, n0_2 controller, l1_2 longState) {
        this.fragment = communityEventDetailsFragment;
        this.selection = controller;
        this.timestamp = longState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.timestamp.l(System.currentTimeMillis());
        this.fragment.reloadDetails(this.selection);
        return Unit.INSTANCE;
    }
}
