package app.ui.pager;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Removes the pending refresh callback and unregisters itself once the lifecycle is destroyed.
 */
public final class LifecycleCleanup implements LifecycleEventObserver {

    public final Handler handler;
    public final RefreshRunnable hideTask;

    public LifecycleCleanup(Handler handler, RefreshRunnable hideTask) {
        this.handler = handler;
        this.hideTask = hideTask;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Only ON_DESTROY acts; a refresh still queued on the handler is removed so it does
            // not run after the owner is destroyed.
            handler.removeCallbacks(hideTask);
            source.getLifecycle().removeObserver(this); // unregister lifecycle callback
        }
    }

}
