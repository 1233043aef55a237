/*
 * Lifecycle observer that calls refresh(false) on the shared refresher for every event, ON_CREATE
 * through ON_DESTROY, so one owner can trigger several refreshes; nothing here unregisters it.
 */
package app.ui.pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Calls refresh on every Lifecycle event.
 */
public final class LifecycleRefreshListener implements LifecycleEventObserver {

    public final ViewPagerHelper.PagerRefresher callbacks;

    public LifecycleRefreshListener(ViewPagerHelper.PagerRefresher callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        callbacks.refresh(false);
    }

}
