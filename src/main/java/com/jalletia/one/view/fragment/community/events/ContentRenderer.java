/*
 * Compose restart lambda that runs the fragment's renderContent again for one captured nav
 * controller whenever the runtime invokes it with a composer.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class ContentRenderer implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public ContentRenderer(CommunityEventDetailsFragment fragment, NavHostController navController, int changed) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is not used; the flags are rebuilt from 1 by updateChangedFlags, so
        // every restart passes the same value.
        this.fragment.renderContent(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
