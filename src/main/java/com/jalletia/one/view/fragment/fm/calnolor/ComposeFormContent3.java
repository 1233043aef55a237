/*
 * Wraps the fragment's ContentScreen composable in the (Composer, Int) shape Compose uses to
 * restart a composable. It carries only the controller and no route.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFormContent3 implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;

    public ComposeFormContent3(CalnoLorFragment calnoLorFragment, NavHostController navController, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are ignored, and ContentScreen is always called with
        // updateChangedFlags(1).
        this.fragment.ContentScreen(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
