/*
 * Forces a fresh load of the fragment's details: each call records the current wall-clock time in
 * a Compose long state and then calls reloadDetails with the stored NavHostController.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class TimestampRefreshFunction implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController selection;
    public final MutableLongState timestamp;

    public TimestampRefreshFunction(CommunityEventDetailsFragment communityEventDetailsFragment, NavHostController controller, MutableLongState longState) {
        this.fragment = communityEventDetailsFragment;
        this.selection = controller;
        this.timestamp = longState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The timestamp is written before the reload is requested, so anything reading it sees the
        // time of this request.
        this.timestamp.setLongValue(System.currentTimeMillis());
        this.fragment.reloadDetails(this.selection);
        return Unit.INSTANCE;
    }
}
