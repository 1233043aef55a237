/*
 * Wraps the fragment's OptionCard composable in the (Composer, Int) shape Compose uses to restart
 * a composable, reusing the controller and TerminateApplicationScreenRoute captured at
 * construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeScreenContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final TerminateApplicationScreenRoute route;

    /**
     * The trailing int constructor argument is accepted but not kept in any field.
     */
    public ComposeScreenContent(CalnoLorFragment calnoLorFragment, NavHostController navController, TerminateApplicationScreenRoute terminateApplicationScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = terminateApplicationScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags from invoke are not passed on, and OptionCard always gets
        // updateChangedFlags(1).
        this.fragment.OptionCard(this.navController, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
