/*
 * A composable lambda that draws the fragment's VehicleChangeContent. It passes the stored
 * NavHostController, the UploadScreenshotRoute given at construction, and the Composer taken from
 * the first argument.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorListContent implements Function2 {
    public final UploadScreenshotRoute route;
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorListContent(CalnoLorFragment calnoLorFragment, NavHostController navController, UploadScreenshotRoute uploadScreenshotRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.route = uploadScreenshotRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is derived from the constant 1 via updateChangedFlags, not from the
        // second argument, which is never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.VehicleChangeContent(this.viewModel, this.route, composer, changed);
        return Unit.INSTANCE;
    }
}
