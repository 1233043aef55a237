/*
 * Main-thread step run once key polling ends: it re-registers the fragment's callbacks, then shows
 * the visitor-endpoint-ready text as a success message.
 */
package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

public final class EndpointReadyRunnable2 implements Runnable {
    public final MobileAccessActivationFragment activity;
    public EndpointReadyRunnable2(MobileAccessActivationFragment activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        MobileAccessActivationFragment fragment = this.activity;
        fragment.registerForCallbacks();
        String msg = fragment.getString(StringRes.mobile_access_visitor_endpoint_ready);
        fragment.showSuccess(msg);
    }
}
