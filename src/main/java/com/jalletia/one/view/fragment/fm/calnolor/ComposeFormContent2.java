/*
 * Wraps the fragment's InfoMessage composable in the (Composer, Int) shape Compose uses to restart
 * a composable, reusing the controller and OnlinePaymentScreenRoute captured at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFormContent2 implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final OnlinePaymentScreenRoute route;

    public ComposeFormContent2(CalnoLorFragment calnoLorFragment, NavHostController navController, OnlinePaymentScreenRoute onlinePaymentScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = onlinePaymentScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed to invoke are dropped after unboxing, and InfoMessage always receives
        // updateChangedFlags(1).
        this.fragment.InfoMessage(this.navController, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
