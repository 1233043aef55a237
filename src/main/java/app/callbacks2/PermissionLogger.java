package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

/**
 * Builds the updateUi message with the permission flag only when invoked.
 */
public final class PermissionLogger implements Function0 {
    public final /* synthetic */ boolean f$0;

    public PermissionLogger(boolean z) {
        this.f$0 = z;
    }

    public final Object invoke() {
        return StringUtils.appendBool("updateUi: hasPermission = ", this.f$0);
    }
}
