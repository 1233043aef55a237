package com.jalletia.one.view.activity;

import contextaware.ContextReadyListener;
import host.ComponentHost;

/**
 * Injects the holder as soon as its context becomes available. The holder's inject flag keeps
 * repeat calls from injecting twice.
 */
public final class InjectionListener implements ContextReadyListener {
    
    public final BaseInjectableActivity holder ;

    public InjectionListener( BaseInjectableActivity baseInjectableActivity) {
    
        this.holder = baseInjectableActivity;
    }

    @Override
    public final void onContextAvailable(ComponentHost host) {
    
        holder.inject();
    }
}
