package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

/**
 * Walk-in (visitor) activation: waits for the visitor's mobile key the same way as the login
 * activation (KeyPollingTask kind 0), so it must run off the main thread.
 */
public final class WalkInActivationTask implements Runnable {
    public final MobileAccessActivationFragment fragment;

    public WalkInActivationTask(MobileAccessActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        new KeyPollingTask(fragment, 0).run();
    }
}
