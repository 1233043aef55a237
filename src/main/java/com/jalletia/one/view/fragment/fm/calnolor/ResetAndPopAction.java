package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndPopAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;

    public ResetAndPopAction(CalnoLorFragment calnoLorFragment, x6.n0_2 navController) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        x6.n0_2 navController = this.navController;
        CalnoLorFragment calnoLorFragment = this.fragment;
        // The error is cleared before the pop, so it is already null when the previous screen
        // shows.
        calnoLorFragment.setErrorMessage(null);
        navController.o();
        return Unit.INSTANCE;
    }
}
