/*
 * Wraps the fragment's TopBar composable in the (Composer, Int) shape Compose uses to restart a
 * composable, reusing the controller and DetailsScreenRoute captured at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFormContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final DetailsScreenRoute route;

    public ComposeFormContent(CalnoLorFragment calnoLorFragment, NavHostController navController, DetailsScreenRoute detailsScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = detailsScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags argument passed to invoke is not forwarded, and TopBar always gets
        // updateChangedFlags(1) instead.
        this.fragment.TopBar(this.navController, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
