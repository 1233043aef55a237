package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders MessageList with the stored controller and photo gallery route.
 */
public final class ComposeDialogContent implements Function2 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;
    public final PhotoGalleryRoute route;

    public ComposeDialogContent(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, PhotoGalleryRoute photoGalleryRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = photoGalleryRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        // The composer comes from the first argument, and the Integer second argument's value
        // never reaches MessageList.
        this.fragment.MessageList(this.navController, this.route, composer, androidx.compose.runtime.h2_2.a(1));
        return Unit.INSTANCE;
    }
}
