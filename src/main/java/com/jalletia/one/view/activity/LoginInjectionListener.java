package com.jalletia.one.view.activity;

import contexts.ContextHost;

import listeners.ContextAvailableCallback;

/**
 * Calls the login activity's inject each time a context becomes available. The flag inside inject
 * prevents a second injection.
 */
public final class LoginInjectionListener implements ContextAvailableCallback {
    public final LoginActivityBase activity;

    public LoginInjectionListener(LoginActivityBase loginActivityBase) {
        this.activity = loginActivityBase;
    }

    @Override // listeners.ContextAvailableCallback
    public final void onAvailable(ContextHost host) {
        this.activity.inject();
    }
}
