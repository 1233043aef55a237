package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalnoLorBackAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 viewModel;

    public CalnoLorBackAction(CalnoLorFragment calnoLorFragment, x6.n0_2 navController) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke() {
        // The error message is cleared before viewModel.o() is called, on every invocation.
        this.fragment.setErrorMessage(null);
        this.viewModel.o();
        return Unit.INSTANCE;
    }
}
