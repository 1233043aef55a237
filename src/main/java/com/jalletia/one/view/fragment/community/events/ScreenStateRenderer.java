/*
 * Compose restart lambda for the server error dialog route. It re-invokes the fragment's
 * renderState with the captured controller and dialog route.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class ScreenStateRenderer implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;
    public final ServerErrorDialogRoute state;

    public ScreenStateRenderer(CommunityEventDetailsFragment fragment, NavHostController navController, ServerErrorDialogRoute state, int changed) {
        this.fragment = fragment;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast; the flags passed on are fixed at
        // updateChangedFlags(1).
        this.fragment.renderState(this.navController, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
