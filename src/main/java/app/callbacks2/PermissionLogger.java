/*
 * Produces the updateUi log line for a permission flag captured at construction, appending the
 * boolean through StringUtils.appendBool.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionLogger implements Function0 {
    public final boolean hasPermission;

    public PermissionLogger(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public final Object invoke() {
        return StringUtils.appendBool("updateUi: hasPermission = ", this.hasPermission);
    }
}
