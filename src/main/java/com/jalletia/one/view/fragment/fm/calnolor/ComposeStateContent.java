/*
 * Wraps the fragment's ApplicationDetails composable in the (Composer, Int) shape Compose uses to
 * restart a composable. It carries only the controller and no route.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeStateContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;

    public ComposeStateContent(CalnoLorFragment calnoLorFragment, NavHostController navController, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are discarded, and ApplicationDetails always receives
        // updateChangedFlags(1).
        this.fragment.ApplicationDetails(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
