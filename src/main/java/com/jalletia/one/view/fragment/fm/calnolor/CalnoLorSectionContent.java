/*
 * A composable lambda that draws the fragment's ListContent, passing the stored NavHostController
 * and the Composer taken from the first argument.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorSectionContent implements Function2 {
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorSectionContent(CalnoLorFragment calnoLorFragment, NavHostController navController, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask comes from the constant 1; the second argument is ignored on every
        // call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.ListContent(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
