/*
 * Forwards the context-available callback to InjectableActivity.inject without using the Context
 * argument, so injection runs once the activity's context exists.
 */
package com.jalletia.one.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DependencyInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public DependencyInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context host) {
        this.activity.inject();
    }
}
