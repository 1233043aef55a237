/*
 * Calls LoginActivityBase.inject when the activity's context becomes available, without using the
 * Context argument. Repeat calls are absorbed by inject's own guard.
 */
package com.jalletia.one.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginInjectionListener implements OnContextAvailableListener {
    public final LoginActivityBase activity;

    public LoginInjectionListener(LoginActivityBase loginActivityBase) {
        this.activity = loginActivityBase;
    }

    @Override
    public final void onContextAvailable(Context host) {
        this.activity.inject();
    }
}
