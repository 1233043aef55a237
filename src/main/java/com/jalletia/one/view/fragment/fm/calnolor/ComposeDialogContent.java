/*
 * Wraps the fragment's MessageList composable in the (Composer, Int) shape Compose uses to restart
 * a composable, so it can be run again with the same controller and PhotoGalleryRoute captured
 * here.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeDialogContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final PhotoGalleryRoute route;

    public ComposeDialogContent(CalnoLorFragment calnoLorFragment, NavHostController navController, PhotoGalleryRoute photoGalleryRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = photoGalleryRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags integer is unboxed and discarded, and MessageList always receives
        // updateChangedFlags(1).
        this.fragment.MessageList(this.navController, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
