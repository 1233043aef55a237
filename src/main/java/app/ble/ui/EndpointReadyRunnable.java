/*
 * Switches the activation fragment from loading to success when run, showing the
 * visitor-endpoint-ready string resource.
 */
package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

public final class EndpointReadyRunnable implements Runnable {
    public final MobileAccessActivationFragment activity;

    public EndpointReadyRunnable(MobileAccessActivationFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MobileAccessActivationFragment activity = this.activity;
        // Loading is hidden before success is shown, and the string is looked up from the
        // fragment's resources only at run time.
        activity.hideLoading();
        activity.showSuccess(activity.getString(R.string.mobile_access_visitor_endpoint_ready));
    }
}
