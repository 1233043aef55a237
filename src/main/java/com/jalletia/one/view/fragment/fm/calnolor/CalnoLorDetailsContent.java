/*
 * A composable lambda that draws the fragment's TermsContent. It passes the stored
 * NavHostController, the TncScreenRoute held in sheetState, and the Composer taken from the first
 * argument.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorDetailsContent implements Function2 {
    public final TncScreenRoute sheetState;
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorDetailsContent(CalnoLorFragment calnoLorFragment, NavHostController navController, TncScreenRoute tncScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.sheetState = tncScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is built from the constant 1 through updateChangedFlags; the second
        // invoke argument plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.TermsContent(this.viewModel, this.sheetState, composer, changed);
        return Unit.INSTANCE;
    }
}
