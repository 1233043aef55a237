/*
 * Clears the fragment's error message and then pops the navigation back stack, as a no-argument
 * callback built from the fragment and controller captured at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class ResetAndPopAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;

    public ResetAndPopAction(CalnoLorFragment calnoLorFragment, NavHostController navController) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        CalnoLorFragment calnoLorFragment = this.fragment;
        calnoLorFragment.setErrorMessage(null);
        // The boolean returned by popBackStack is dropped, so an empty back stack goes unreported.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
