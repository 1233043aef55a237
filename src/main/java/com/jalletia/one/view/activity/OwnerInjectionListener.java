/*
 * Calls inject on its SplashActivityBase owner once the activity's context becomes available. This
 * is the same pattern InjectionListener uses for BaseInjectableActivity.
 */
package com.jalletia.one.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OwnerInjectionListener implements OnContextAvailableListener
 {
    
    public final SplashActivityBase owner ;

    public OwnerInjectionListener(SplashActivityBase splashActivityBase) {
        this.owner = splashActivityBase;
    }

    @Override
    public final void onContextAvailable(Context host) {
        this.owner.inject();
    }
}
