/*
 * Background runnable with two modes chosen by kind. Mode 0 polls an activation fragment until
 * mobile keys appear or a time budget runs out, then posts EndpointReadyRunnable2 to the
 * main-thread executor; any other kind closes a DeferrableSurface. In mode 0, each pass made while
 * the fragment is at least CREATED re-registers callbacks, shows the waiting status, sleeps, and
 * then checks the static key list.
 */
package app.ble.ui;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.lifecycle.Lifecycle;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

import app.resources2.AppExecutors;

import kotlin.Lazy;

public final class KeyPollingTask implements Runnable {

    public final int kind;
    public final Object target;
    public KeyPollingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MobileAccessActivationFragment obj0 = (MobileAccessActivationFragment) target;
                long sleptMillis = 0L;
                long interval = 5000L;
                long maxSleepMillis = 300000L;
                while (true) {
                    // The counter grows by 5000 on every pass, even when the lifecycle check fails
                    // and no sleep happens, so at most 300000 / 5000 = 60 passes run.
                    if (!(sleptMillis < maxSleepMillis)) { break; }
                    sleptMillis += interval;
                    boolean isAtLeastCreated = obj0.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
                    if (isAtLeastCreated) {
                        obj0.registerForCallbacks();
                        String msg = obj0.getString(StringRes.waiting_for_mobile_key);
                        obj0.showStatus(msg);
                        try {
                            Thread.sleep(interval);
                        }
                        catch (InterruptedException e) {
                            // An interrupt is logged, the interrupt status restored, and polling stops.
                            ActivationLog.INSTANCE.getLogger().debug(e, new SleepInterruptedMessage());
                            Thread.currentThread().interrupt();
                            return;
                        }
                        // Finding keys ends the loop early; after 60 passes without keys, control
                        // reaches the same post below.
                        if (!MobileAccessActivationFragment.getMobileKeys().isEmpty()) {
                            break;
                        }
                    }
                }
                {
                    Lazy<AppExecutors> lazy = AppExecutors.lazyInstance;
                    // Reached both when keys arrive and on timeout, but not after an interrupt,
                    // which returns first.
                    AppExecutors.Accessor.getInstance().mainThread.execute(new EndpointReadyRunnable2(obj0));
                }
                return;
            default:
                ((DeferrableSurface) target).close();
                return;
        }
    }
}
