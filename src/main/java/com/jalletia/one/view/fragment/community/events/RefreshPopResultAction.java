package com.jalletia.one.view.fragment.community.events;

import android.os.Bundle;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshPopResultAction implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final x6.n0_2 navController;

    public RefreshPopResultAction(CommunityEventDetailsFragment fragment, x6.n0_2 navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The pop result is a Bundle mapping KEY_REFRESH_LIST to true.
        Bundle bundle = l5.c_2.a(TuplesKt.to("KEY_REFRESH_LIST", Boolean.TRUE));
        CommunityEventDetailsFragment fragment = this.fragment;
        fragment.setPopResult(bundle);
        // Observing starts only after the pop result is set, bound to the fragment's lifecycle
        // owner.
        fragment.observe(fragment.getLifecycleOwner(), new RemovedFromWaitlistHandler(fragment, navController));
        return Unit.INSTANCE;
    }
}
