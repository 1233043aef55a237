/*
 * Supplies a log line that records the Bluetooth permission flag captured at construction.
 */
package app.connection;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class BtPermissionLog implements Function0 {

    public final boolean btPermissionsGranted;

    public BtPermissionLog(boolean btPermissionsGranted) {
        this.btPermissionsGranted = btPermissionsGranted;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("tryScanning: btPermissionsGranted = ", btPermissionsGranted);
    }
}
