/*
 * Holds the permission flag and builds the same updateUi hasPermission message text as
 * PermissionUiLog, with StringUtils.appendBool, only when invoked.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class PermissionUiLogAlt implements Function0 {

    public final boolean hasPermission;

    public PermissionUiLogAlt(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateUi: hasPermission = ", hasPermission);
    }
}
