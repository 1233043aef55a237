/*
 * Compose restart lambda for the terms screen action. It re-runs the fragment's renderAction with
 * the captured controller and TncScreenRoute under the composer it receives.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class ScreenActionRenderer implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;
    public final TncScreenRoute action;

    public ScreenActionRenderer(CommunityEventDetailsFragment fragment, NavHostController navController, TncScreenRoute action, int changed) {
        this.fragment = fragment;
        this.navController = navController;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is not used; updateChangedFlags(1) is passed on each time, whatever
        // the runtime supplied.
        this.fragment.renderAction(this.navController, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
