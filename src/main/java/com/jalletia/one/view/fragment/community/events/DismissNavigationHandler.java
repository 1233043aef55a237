/*
 * Callback that marks the event details fragment as dismissed and then pops it through the
 * captured nav controller. The flag is set first, so it is already true when navigateBack runs.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class DismissNavigationHandler implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public DismissNavigationHandler(CommunityEventDetailsFragment fragment, NavHostController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismissRequested = true;
        this.fragment.navigateBack(this.navController);
        return Unit.INSTANCE;
    }
}
