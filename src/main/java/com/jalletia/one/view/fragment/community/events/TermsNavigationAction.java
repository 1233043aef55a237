/*
 * Click action that navigates to a terms-and-conditions route built from the terms in the
 * fragment's current event details.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class TermsNavigationAction implements Function0 {
    public final NavHostController navController;
    public final CommunityEventDetailsFragment fragment;

    public TermsNavigationAction(CommunityEventDetailsFragment fragment, NavHostController navController) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The details are read at click time, not at construction, so the terms used are the most
        // recently loaded ones.
        TncScreenRoute tncScreenRoute = new TncScreenRoute(this.fragment.getDetails().getTermsAndConditions());
        this.navController.navigate(tncScreenRoute);
        return Unit.INSTANCE;
    }
}
