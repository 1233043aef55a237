/*
 * Reacts to a Status by reloading the fragment's details through the stored NavHostController, but
 * only on SUCCESS; every other status, and null, does nothing and returns Kotlin's Unit.INSTANCE.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

public final class StatusRefreshFunction implements Function1 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController controller;

    public StatusRefreshFunction(CommunityEventDetailsFragment communityEventDetailsFragment, NavHostController controller) {
        this.fragment = communityEventDetailsFragment;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Status it = (Status) obj;
        if (it == Status.SUCCESS) {
            this.fragment.reloadDetails(this.controller);
        }
        return Unit.INSTANCE;
    }
}
