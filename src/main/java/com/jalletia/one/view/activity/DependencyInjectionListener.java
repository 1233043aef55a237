package com.jalletia.one.view.activity;

import contexts.ContextHost;

import listeners.ContextAvailableCallback;

/**
 * Passes the context-available event on to the activity's inject method. The host argument is
 * ignored.
 */
public final class DependencyInjectionListener implements ContextAvailableCallback {
    public final InjectableActivity activity;

    public DependencyInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override // listeners.ContextAvailableCallback
    public final void onAvailable(ContextHost host) {
        this.activity.inject();
    }
}
