/*
 * Connects the activity's context-available event to BaseInjectableActivity.inject.
 * BaseInjectableActivity registers this listener from its constructor, and inject's own flag turns
 * repeat calls into no-ops.
 */
package com.jalletia.one.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionListener implements OnContextAvailableListener {
    
    public final BaseInjectableActivity holder ;

    public InjectionListener( BaseInjectableActivity baseInjectableActivity) {
    
        this.holder = baseInjectableActivity;
    }

    @Override
    public final void onContextAvailable(Context host) {
    
        holder.inject();
    }
}
