/*
 * Compose restart lambda that calls the fragment's screenContent again, with the captured
 * navigation controller, when its scope recomposes.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentComposable implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public ScreenContentComposable(CommunityEventDetailsFragment fragment, NavHostController navController, int flags) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed flags are rebuilt from the constant 1 rather than taken from the incoming
        // value, which is only checked for null by getClass.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.screenContent(navController, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
