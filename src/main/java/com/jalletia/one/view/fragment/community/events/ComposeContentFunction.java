/*
 * Wraps the fragment's ScreenContent composable as a two-argument Kotlin function that holds the
 * fragment and the NavHostController until invoked with a Composer.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ComposeContentFunction implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController controller;

    public ComposeContentFunction(CommunityEventDetailsFragment communityEventDetailsFragment, NavHostController controller, int i) {
        this.fragment = communityEventDetailsFragment;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first argument is used, as the Composer; the second is ignored, and the changed
        // flags passed on always come from updateChangedFlags(1), not from the caller.
        this.fragment.ScreenContent(this.controller, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
