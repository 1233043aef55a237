package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsNavigationAction implements Function0 {
    public final x6.n0_2 navController;
    public final CommunityEventDetailsFragment fragment;

    public TermsNavigationAction(CommunityEventDetailsFragment fragment, x6.n0_2 navController) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Terms are read from getDetails() when the action runs, not when it is created, so later
        // details are used.
        TncScreenRoute tncScreenRoute = new TncScreenRoute(this.fragment.getDetails().getTermsAndConditions());
        androidx.navigation.e_2.n(this.navController, tncScreenRoute);
        return Unit.INSTANCE;
    }
}
