package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders ApplicationDetails with the stored controller. The Integer argument is unboxed, but its
 * value is not passed on.
 */
public final class ComposeStateContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;

    public ComposeStateContent(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        this.fragment.ApplicationDetails(this.navController, composer, androidx.compose.runtime.h2_2.a(1));
        return Unit.INSTANCE;
    }
}
