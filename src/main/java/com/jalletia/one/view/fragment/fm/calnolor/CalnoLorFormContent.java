/*
 * A composable lambda that draws the fragment's RenewalSection. It passes the stored
 * NavHostController, the OfflinePaymentScreenRoute given at construction, and the Composer taken
 * from the first argument.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorFormContent implements Function2 {
    public final OfflinePaymentScreenRoute route;
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorFormContent(CalnoLorFragment calnoLorFragment, NavHostController navController, OfflinePaymentScreenRoute offlinePaymentScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.route = offlinePaymentScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every call uses a mask derived from the constant 1 rather than the second argument, so
        // callers cannot pass their own changed flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.RenewalSection(this.viewModel, this.route, composer, changed);
        return Unit.INSTANCE;
    }
}
