/*
 * Marks the event-details screen's pop result as needing a list refresh. It then starts observing
 * on the fragment's lifecycle owner with a RemovedFromWaitlistHandler bound to the same fragment
 * and navigation controller.
 */
package com.jalletia.one.view.fragment.community.events;

import android.os.Bundle;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.core.os.BundleKt;

public final class RefreshPopResultAction implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public RefreshPopResultAction(CommunityEventDetailsFragment fragment, NavHostController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The bundle holds a single entry, KEY_REFRESH_LIST set to true.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("KEY_REFRESH_LIST", Boolean.TRUE));
        CommunityEventDetailsFragment fragment = this.fragment;
        // The pop result is stored before observing begins, so it is already in place when the
        // handler first runs.
        fragment.setPopResult(bundle);
        fragment.observe(fragment.getLifecycleOwner(), new RemovedFromWaitlistHandler(fragment, navController));
        return Unit.INSTANCE;
    }
}
