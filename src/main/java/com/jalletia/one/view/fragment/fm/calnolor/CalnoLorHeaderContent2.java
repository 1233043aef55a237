/*
 * A composable lambda that draws the fragment's ItemCard. It passes the stored NavHostController,
 * the CancelApplicationScreenRoute held in contentState, and the Composer taken from the first
 * argument.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorHeaderContent2 implements Function2 {
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;
    public final CancelApplicationScreenRoute contentState;

    public CalnoLorHeaderContent2(CalnoLorFragment calnoLorFragment, NavHostController navController, CancelApplicationScreenRoute cancelApplicationScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.contentState = cancelApplicationScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is fixed by updateChangedFlags(1); the second argument of invoke is ignored, so
        // each call reports the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.ItemCard(this.viewModel, this.contentState, composer, changed);
        return Unit.INSTANCE;
    }
}
