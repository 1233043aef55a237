package com.jalletia.one.view.activity;

import contextaware.ContextReadyListener;
import host.ComponentHost;

/**
 * Injects the owner once its context is ready. Any guard against repeated calls is left to the
 * owner's inject.
 */
public final class OwnerInjectionListener implements ContextReadyListener
 {
    
    public final SplashActivityBase owner ;

    public OwnerInjectionListener(SplashActivityBase splashActivityBase) {
        this.owner = splashActivityBase;
    }

    @Override
    public final void onContextAvailable(ComponentHost host) {
        this.owner.inject();
    }
}
