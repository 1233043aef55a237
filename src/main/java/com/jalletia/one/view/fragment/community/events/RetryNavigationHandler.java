/*
 * Same steps as DismissNavigationHandler: dismissRequested is set to true first, then the fragment
 * navigates back through the captured controller.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class RetryNavigationHandler implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public RetryNavigationHandler(CommunityEventDetailsFragment fragment, NavHostController navController) {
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
