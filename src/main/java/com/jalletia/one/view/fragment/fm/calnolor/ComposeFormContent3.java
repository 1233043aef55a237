package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders ContentScreen with the stored controller. The composer comes from the first argument,
 * and the Integer's value is not used.
 */
public final class ComposeFormContent3 implements Function2 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;

    public ComposeFormContent3(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        this.fragment.ContentScreen(this.navController, composer, androidx.compose.runtime.h2_2.a(1));
        return Unit.INSTANCE;
    }
}
