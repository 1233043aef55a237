package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls fragment.TermsContent with viewModel and the TncScreenRoute held
 * in sheetState.
 */
public final class CalnoLorDetailsContent implements Function2 {
    public final TncScreenRoute sheetState;
    public final x6.n0_2 viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorDetailsContent(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, TncScreenRoute tncScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.sheetState = tncScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = androidx.compose.runtime.h2_2.a(1);
        this.fragment.TermsContent(this.viewModel, this.sheetState, composer, changed);
        return Unit.INSTANCE;
    }
}
