/*
 * A back action that clears the fragment's error message and pops the NavHostController back
 * stack, whatever the fragment's application id is.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class CalnoLorBackAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController viewModel;

    public CalnoLorBackAction(CalnoLorFragment calnoLorFragment, NavHostController navController) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke() {
        // The error message is cleared before viewModel.popBackStack() is called, on every invocation.
        this.fragment.setErrorMessage(null);
        // The Boolean result of popBackStack is discarded, so an empty back stack gives the caller
        // no signal.
        this.viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
