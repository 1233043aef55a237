package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders TopBar with the stored controller and details route. The composer is the first argument,
 * and the Integer's value is not passed on.
 */
public final class ComposeFormContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;
    public final DetailsScreenRoute route;

    public ComposeFormContent(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, DetailsScreenRoute detailsScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = detailsScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        this.fragment.TopBar(this.navController, this.route, composer, androidx.compose.runtime.h2_2.a(1));
        return Unit.INSTANCE;
    }
}
