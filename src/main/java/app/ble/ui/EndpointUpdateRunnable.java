/*
 * Runnable that triggers an endpoint update on the given manager, passing null as the argument.
 */
package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessManager2;

public final class EndpointUpdateRunnable implements Runnable {
    public final MobileAccessManager2 controller;

    public EndpointUpdateRunnable(MobileAccessManager2 controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.updateEndpoint(null);
    }
}
