/*
 * Holds the permission flag and, only when invoked, builds the updateUi hasPermission log message
 * with StringUtils.appendBool.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class PermissionUiLog implements Function0 {

    public final boolean hasPermission;

    public PermissionUiLog(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateUi: hasPermission = ", hasPermission);
    }
}
